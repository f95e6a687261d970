package com.tz.gg.zz.lock.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.launcher.MainActivity
import app.page.PageContainerActivity
import com.dn.vi.app.base.helper.IntentHelper
import com.tz.gg.feed.pager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
}
