package com.brilavan.ad.common

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.pandroidkno.uictsfactor.pph.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ad SDK's dispatch, started with the app, loads the adapter its asset XML names; a native splash ad loaded and
 * opened from JSON shows in the activity's splash layer and closes itself after four seconds.
 */
@RunWith(RobolectricTestRunner::class)
class AdDispatchManagerTest {

    @Test
    fun aNativeSplashLoadedFromJsonShowsInTheSplashLayerUntilItsTimerEnds() {
        RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = AdDispatchManager.getInstance()
        val json = """{"id":"7","type":"msg","openType":"splash","positionName":"splash","adAgentName":"Placeholder"}"""

        manager.loadAd(json)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ADParam.ADItemStaus_LoadSuccess, manager.getAdParamById(7).status)

        manager.openLoadedAd(json)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("splash", activity.findViewById<TextView>(R.id.title_desc).text.toString())
        assertEquals(ADParam.ADItemStaus_Opened, manager.getAdParamById(7).status)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100))
        assertNull(activity.findViewById<TextView>(R.id.title_desc))
        assertEquals(ADParam.ADItemStaus_Closed, manager.getAdParamById(7).status)

        manager.loadAd("""{"id":"8","type":"msg","openType":"splash","positionName":"splash","adAgentName":"none"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ADParam.ADItemStaus_LoadFail, manager.getAdParamById(8).status)
    }
}
