package com.fenvirix.appunion.sdk.newapi.icon

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenvirix.appunion.sdk.newapi.NativeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The self-served icon ad shows the SDK stand-in's placeholder icon; a load without placement fails. */
@RunWith(RobolectricTestRunner::class)
class IconAdTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun theIconAdShowsThePlaceholderIconAndALoadWithoutPlacementFails() {
        val events = mutableListOf<String>()
        var container: View? = null
        val callback = object : IconAd.IconAdCallback {
            override fun onContainerReady(v: View) { container = v; events += "ready" }
            override fun onFailed(error: String) { events += "failed:$error" }
            override fun onAdShow() { events += "show" }
            override fun onNativeDataReady(nativeData: NativeData) { events += "click" }
        }
        IconAd(context, "icon").load(callback)
        idleUntil { events.size >= 2 }
        assertEquals(listOf("ready", "show"), events)
        val frame = container as FrameLayout
        assertTrue((frame.getChildAt(0) as ImageView).drawable != null)
        frame.performClick()
        assertEquals("click", events.last())

        events.clear()
        IconAd(context, "").load(callback)
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("failed:no placement id"), events)
    }
}
