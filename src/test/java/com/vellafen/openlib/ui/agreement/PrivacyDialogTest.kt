package com.vellafen.openlib.ui.agreement

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.launcher.MainActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.dn.vi.app.base.helper.IntentHelper
import com.pandroidkno.uictsfactor.pph.R
import com.tz.dln.app.App
import com.tz.gg.appproxy.ProxyController
import com.tz.gg.kits.delegate.DefaultAppDelegate
import com.tz.gg.pipe.web.WebRouter
import com.vellafen.openlib.crash.StatisticsReporter
import com.vellafen.openlib.data.prefs.AgreementRecord
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.agreement() = supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().singleOrNull()

    @Test
    fun firstStartShowsTheAgreementAndAgreeingKeepsItAway() {
        val first = launch()
        val dialog = first.agreement()!!
        assertFalse(ProxyController.isPrivacyAgreed())
        // agreeing records the time and gives the proxy consent, then starts the pipe's router, whose path is hidden ("")
        val agree = dialog.dialog!!.findViewById<android.view.View>(R.id.btnAgree)
        assertThrows(HandlerException::class.java) { agree.performClick() }
        assertTrue(AgreementRecord.instance.isAgreed())
        assertTrue(ProxyController.isPrivacyAgreed())

        // the next start reads the agreed flag into the pipe's source: no agreement any more
        val app = RuntimeEnvironment.getApplication() as App
        val next = app.createDelegate() as DefaultAppDelegate
        next.attachBaseContext(app.baseContext)
        next.registerPipe()
        assertTrue(launch().agreement() == null)
    }

    @Test
    fun aLinkOpensTheWebPageByItsHiddenRoute() {
        // the agreement's link hands the page its config, then asks for the page's route, a hidden string ("")
        assertThrows(HandlerException::class.java) { StatisticsReporter.reportFullInfo() }
        assertTrue(IntentHelper.instance.get("") is WebRouter.WebConfig)
    }
}
