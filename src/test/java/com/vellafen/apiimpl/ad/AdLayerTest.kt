package com.vellafen.apiimpl.ad

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.launcher.MainActivity
import com.brilavan.ad.common.ADParam
import com.brilavan.ad.common.O00Oo0O
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.AppGate
import com.brilavan.core.kinetic.api.oO00oOo0
import com.brilavan.core.kinetic.config.ADConfig
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.loader.cache.AdCacheManager as AdPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad layer as the app starts it: the SDK stand-in's placeholder ads through the preload queue, the cache and the facade. */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // the SDK's config server hands over the ad positions; the cacheable type is a hidden string, which reads as ""
    // (the app builds its list from it off the main thread)
    private fun receivePositions(vararg names: String) {
        oO00oOo0.oO0OOo0o().receive(ADConfig().apply { names.forEach { oOOooo00().add(ADConfig.Position(it, "", "code-$it")) } })
        repeat(100) {
            if (AdCacheManager.instance.findItem(names[0]) != null) return
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun aPreloadedAdIsCachedOnceTheMainScreenResumesTheFacadeShowsItAndALoadWithoutPositionFails() {
        // the settings the app gives its ad processes: preload on, for positions of this type
        AdCacheManager.instance.setPreloadEnabled(true).addRequestedSlot("")
        receivePositions("home")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(6)
        assertEquals("home", AdPool.instance.getCachedAds("code-home")!!.single().getAdParam().positionName)
        // loaded, not yet shown
        assertEquals(ADParam.ADItemStaus_LoadSuccess, AdPool.instance.getCachedAds("code-home")!!.single().getAdParam().status)
        assertTrue(AdManager.instance.isAdLoaded("home"))

        // a second preload finds the ad there (its own load is refused) and loads none
        val results = mutableListOf<AdStatus>()
        AdManager.instance.requestAd("home") { results += it.status }
        idle()
        assertEquals(AdStatus.NORMAL, results.last())
        assertEquals(1, AdPool.instance.getCachedAds("code-home")!!.size)

        // the facade shows the cached ad in a container through the default card template, and its click reaches the caller
        val container = FrameLayout(activity)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(container)
        val states = mutableListOf<AdStatus>()
        val session = AdManager.instance.showBanner("home", container, activity) { states += it.status }!!
        idle()
        assertEquals("home", container.findViewById<TextView>(R.id.tvSubtitle).text)
        val image = container.findViewById<ViewGroup>(R.id.container).getChildAt(0) as ImageView
        assertNotNull(image.drawable)
        image.performClick()
        idle()
        assertEquals(listOf(AdStatus.SHOW_SUCCESS, AdStatus.CLICK), states)

        // once closed the ad is used up: nothing is loaded for the position any more
        session.close()
        idle()
        assertEquals(AdStatus.CLOSE, states.last())
        assertFalse(AdManager.instance.isAdLoaded("home"))

        // loaded again, a full-screen ad is opened by the SDK over the activity's content
        AdManager.instance.preload("home")
        idle()
        val fullScreen = mutableListOf<AdStatus>()
        AdManager.instance.showFullScreen("home", activity, activity) { fullScreen += it.status }
        idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertEquals("home", ((content.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text)
        assertEquals(listOf(AdStatus.SHOW_SUCCESS), fullScreen)

        // a load without position id ends on its error path; an unknown slot is refused
        receivePositions("")
        results.clear()
        assertTrue(AdManager.instance.requestAd("") { results += it.status })
        idle()
        assertEquals(listOf(AdStatus.ERROR, AdStatus.NORMAL), results)
        assertFalse(AdManager.instance.isAdLoaded(""))
        assertFalse(O00Oo0O.Oooo00o().isADReady(""))

        results.clear()
        assertFalse(AdManager.instance.requestAd("nowhere") { results += it.status })
        assertEquals(listOf(AdStatus.ERROR), results)

        // the ad filter the start installs refuses a load while the app's gate says so (here: a restricted locale)
        receivePositions("home")
        AppGate.restrictedLocale = true
        results.clear()
        AdManager.instance.requestAd("home") { results += it.status }
        idle()
        assertEquals(listOf(AdStatus.ERROR), results)
    }
}
