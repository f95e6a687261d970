package com.tz.gg.zz.lock.ui

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.launcher.MainActivity
import app.page.PageContainerActivity
import com.dn.vi.app.base.helper.IntentHelper
import com.tz.gg.feed.pager.R
import com.vellafen.openlib.prefs.OpenPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J32: the lock pages in the app's page container, after the app's start. */
@RunWith(RobolectricTestRunner::class)
class LockPagesTest {

    private fun host(page: Fragment): Activity {
        IntentHelper.instance.put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(PageContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun thePromptPageHoldsTheNewsShowsItsExitAndItsActionOpensTheApp() {
        val page = PromptFragment.newInstance(true)
        val activity = host(page)
        // the news page of the router (registered at the start) fills the page's container
        assertTrue(page.childFragmentManager.findFragmentById(R.id.fl_container) != null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.exit_view).visibility)
        // the action goes through the app's pipe router, which opens the launcher page
        activity.findViewById<View>(R.id.action_view).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(View.GONE, host(PromptFragment.newInstance(false)).findViewById<View>(R.id.exit_view).visibility)
    }

    @Test
    fun theClockPageShowsTheChargeAndItsExitRecordsTheTimeAndClosesTheHost() {
        val app = RuntimeEnvironment.getApplication()
        // the page's animation is a hidden asset (""): Lottie refuses it and the page's load has no error handler
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setErrorHandler { errors += it }
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val activity = host(LockScreenFragment.newInstance())
        assertFalse(errors.isEmpty())
        assertEquals("80%", activity.findViewById<TextView>(R.id.tv_progress).text.toString())
        // menu → exit → OK
        activity.findViewById<View>(R.id.iv_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_action).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertTrue(OpenPrefs.getInstance().readTime() > 0L)
    }

    // WorkManager keeps its instance in the sandbox: the next start of the app initialises it anew
    @After
    fun reset() {
        RxJavaPlugins.reset()
        forgetWorkManager()
    }
}
