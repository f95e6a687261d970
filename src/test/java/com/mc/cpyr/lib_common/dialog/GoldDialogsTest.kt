package com.mc.cpyr.lib_common.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import app.launcher.MainActivity
import com.mc.cpyr.lib_common.game.bank.BankViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J72: the coin popup and the countdown ad popup, as the idiom quiz's reward presenter shows them. */
@RunWith(RobolectricTestRunner::class)
class GoldDialogsTest {

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main(): FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Waits (the countdown ticks on an Rx timer) until the view shows. */
    private fun waitVisible(view: View) {
        repeat(60) { if (view.visibility != View.VISIBLE) { Thread.sleep(100); runCatching { idle() } } }
    }

    @Test
    fun theCoinPopupAddsItsCoinsToTheBankAndCanBeClosedAfterItsCountdown() {
        val bank = BankViewModel.instance
        val before = bank.progress
        val index = bank.currentIndex
        val dialog = GoldDialogFragment.newInstance(0.5f)
        dialog.show(main().supportFragmentManager, "gold")
        runCatching { idle() }
        // the amount times the bank's step index, and once more through the coin view
        assertEquals(before + 0.5f * index + 0.5f, bank.progress, 0.001f)
        assertEquals("$index", dialog.mBinding.coinCountText.text.toString())
        assertEquals(View.GONE, dialog.mBinding.closeButton.visibility)
        waitVisible(dialog.mBinding.closeButton)
        dialog.mBinding.closeButton.performClick()
        runCatching { idle() }
        assertEquals(-2, dialog.resultCode)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theRewardedAdWhoseIdIsHiddenFailsTheCoinsAreShownAgainAndTheButtonCanBeTappedAgain() {
        val bank = BankViewModel.instance
        val dialog = GoldDialogFragment.newInstance(0.5f)
        dialog.show(main().supportFragmentManager, "gold")
        runCatching { idle() }
        val before = bank.progress
        dialog.mBinding.rewardButton.performClick()
        assertFalse(dialog.mBinding.rewardButton.isEnabled)
        runCatching { idle() }
        // area F's ad dialog loads the hidden ("") ad id: the stand-in ends on its error path, the popup adds the coins again
        assertEquals(before + 0.5f, bank.progress, 0.001f)
        assertTrue(dialog.mBinding.rewardButton.isEnabled)
    }

    @Test
    fun theCountdownPopupShowsItsCloseAfterFourSecondsAndCancelCloses() {
        val dialog = CountdownAdDialog.newInstance()
        dialog.show(main().supportFragmentManager, "countdown")
        runCatching { idle() }
        assertEquals(View.GONE, dialog.mBinding.closeView.visibility)
        waitVisible(dialog.mBinding.closeView)
        assertEquals(View.VISIBLE, dialog.mBinding.closeView.visibility)
        dialog.mBinding.cancelView.performClick()
        runCatching { idle() }
        assertEquals(-2, dialog.resultCode)
        assertFalse(dialog.isAdded)
    }
}
