package com.mc.cpyr.lib_common.dialog

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.work.impl.WorkManagerImpl
import app.launcher.MainActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.pipe.ProxyConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J70/J71: the routed award and withdraw dialogs, opened over the main screen. */
@RunWith(RobolectricTestRunner::class)
class AwardDialogsTest {

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(route: String): DialogFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build(route).navigation() as DialogFragment
        dialog.show(activity.supportFragmentManager, route)
        return dialog
    }

    @Test
    fun theRedPacketShowsItsCountAndItsButtonClosesIt() {
        val dialog = open("/libcommon/cornucopia/fm/red_packet_award/dialog") as RedPacketDialog
        // the amount counts up, each value styled with a colour that is a hidden string (""): parsing it fails
        assertEquals(StringIndexOutOfBoundsException::class.java, runCatching { idle() }.exceptionOrNull()?.javaClass)
        assertEquals("0", dialog.mBinding.countText.text.toString())
        // the progress label says what is left up to the maximum (0 here: the arguments' keys are hidden)
        assertEquals("0.000", dialog.mBinding.dialog.sMAX.get())
        dialog.mBinding.getCoinButton.performClick()
        runCatching { idle() }
        assertEquals(-2, dialog.resultCode)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theWithdrawPromptSendsItsStatThenStopsAtItsHiddenColour() {
        val sent = mutableListOf<String>()
        StatsDispatcher.addListener(object : ProxyConfig {
            override fun onEvent(eid: String, args: Map<String, String>) {}
            override fun onPlainEvent(eid: String) { sent += eid }
        })
        open("/cornucopia/fmt/withdraw") as WithdrawCashDialog
        // the amount is styled with a colour that is a hidden string (""): parsing it fails before the buttons are set
        val failure = runCatching { idle() }.exceptionOrNull()
        assertEquals("withdraw_show", sent.last())
        assertEquals(StringIndexOutOfBoundsException::class.java, failure?.javaClass)
    }
}
