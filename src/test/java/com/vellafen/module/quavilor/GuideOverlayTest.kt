package com.vellafen.module.quavilor

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.vellafen.api.media.Consumer
import com.vellafen.module.quavilor.helper.GuideFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J79: GuideFactory's overlays over a target view, and where a tap on them goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideOverlayTest {

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun setUp(): Pair<AppCompatActivity, View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val target = View(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(target, FrameLayout.LayoutParams(100, 100).apply { leftMargin = 200; topMargin = 300 })
        })
        return activity to target
    }

    private fun overlayOf(activity: AppCompatActivity): ViewGroup {
        val decor = activity.window.decorView as ViewGroup
        return decor.getChildAt(decor.childCount - 1) as ViewGroup
    }

    @Test
    fun aGuideShowsOverTheTargetAndATapOnTheTargetClicksIt() {
        val (activity, target) = setUp()
        var clicked: View? = null
        var shown = false
        var dismissed = false
        val guide = GuideFactory.createGuide(activity, target, View.OnClickListener { clicked = it },
            Consumer { shown = it }, Consumer { dismissed = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown && guide.isShowing)
        val overlay = overlayOf(activity)
        // the plain page sits below the target, centred on it
        val page = overlay.getChildAt(0)
        assertTrue(page.top >= target.bottom - 60)
        assertEquals(target.left + target.width / 2f, (page.left + page.right) / 2f, 2f)

        val pos = IntArray(2).also(target::getLocationInWindow)
        tap(overlay, pos[0] + 50f, pos[1] + 50f)
        assertEquals(target, clicked)
        assertTrue(dismissed && !guide.isShowing)
    }

    @Test
    fun theDualGuideSendsATapOnTheMaskToTheOptionAndItsCloseImageToClose() {
        val (activity, target) = setUp()
        val taps = mutableListOf<String>()
        val guide = GuideFactory.createDualGuide(activity, target, View.OnClickListener { taps += "drag" },
            View.OnClickListener { taps += "opt" }, View.OnClickListener { taps += "close" }, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val overlay = overlayOf(activity)
        overlay.getChildAt(1).findViewById<View>(R.id.guide_image).performClick()
        assertEquals(listOf("close"), taps)
        assertTrue(guide.isShowing)
        // outside the target, not touchable through: the tap goes to the option and ends the guide
        tap(overlay, 5f, 5f)
        assertEquals(listOf("close", "opt"), taps)
        assertFalse(guide.isShowing)
    }
}
