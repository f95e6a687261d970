package com.vellafen.openlib.ui.ad

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.launcher.MainActivity
import com.airbnb.lottie.LottieTask
import com.brilavan.core.kinetic.api.oO00oOo0
import com.brilavan.core.kinetic.config.ADConfig
import com.pandroidkno.uictsfactor.pph.R
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor
import com.tz.dln.hft.ui.AdDialogFragment as ConfirmAdDialog

/** The full-screen ad dialog shows the SDK stand-in's placeholder ad over the main screen. */
@RunWith(RobolectricTestRunner::class)
class AdDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theDialogShowsALoadedAdAndANonCancelableOneWithoutAdOnlyPreloads() {
        // Lottie loads on the main looper, so that a refused animation always fails out of idle(), never inside the ad's own view code
        LottieTask.EXECUTOR = Executor { Handler(Looper.getMainLooper()).post(it) }
        oO00oOo0.oO0OOo0o().receive(ADConfig().apply { oOOooo00().add(ADConfig.Position("dlg", "", "code-dlg")) })
        repeat(100) { if (AdCacheManager.instance.findItem("dlg") == null) { Thread.sleep(20); idle() } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // not cancelable and nothing loaded yet: the dialog closes at once (-2) and only loads the ad
        val early = mutableListOf<AdStatus>()
        val refused = AdDialogFragment.createForAd("dlg", false) { early += it }
        refused.show(activity.supportFragmentManager, "early")
        idle()
        assertEquals(-2, refused.resultCode)
        assertTrue(AdManager.instance.isAdLoaded("dlg"))

        val states = mutableListOf<AdStatus>()
        AdDisplayHelper.showAd("dlg", activity.supportFragmentManager) { states += it }
        // the Lottie template's animation is a hidden ("") asset, which Lottie refuses once the ad is shown
        assertEquals("Unable to parse composition", runCatching { idle() }.exceptionOrNull()?.message)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().last()
        assertEquals(AdStatus.SHOW_SUCCESS, states.first())
        assertEquals("dlg", dialog.requireView().findViewById<TextView>(R.id.subtitleView).text)
        // a closable dialog: its close button ends it
        dialog.requireView().findViewById<View>(R.id.closeButton).performClick()
        runCatching { idle() }
        assertEquals(-2, dialog.resultCode)
        assertFalse(dialog.isAdded)

        // the confirm dialog ends with the button that was pressed
        val confirm = ConfirmAdDialog()
        confirm.show(activity.supportFragmentManager, "confirm")
        runCatching { idle() }
        confirm.requireView().findViewById<TextView>(R.id.confirmButton).performClick()
        assertEquals(android.content.DialogInterface.BUTTON_POSITIVE, confirm.resultCode)
    }
}
