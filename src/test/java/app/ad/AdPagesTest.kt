package app.ad

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.display.AdBannerFragment
import app.ad.flow.impl.AdFragment
import app.launcher.MainActivity
import app.popup.flow.PopupParams
import com.brilavan.core.kinetic.api.oO00oOo0
import com.brilavan.core.kinetic.config.ADConfig
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.ad.style.plaque.AdPFragment
import com.tz.gg.ad.style.plaque.PlaqueAdFragment
import com.tz.gg.appproxy.config.bean.FlowPath
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.biz.ad.entity.ad.AdStatusObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad pages (routed ad page, banner page, plaque page, step ads) in a host activity, with the SDK stand-in's placeholder ads. */
@RunWith(RobolectricTestRunner::class)
class AdPagesTest {

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun host() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun eachAdPageShowsItsPlaceholderAdAndClosesItsHost() {
        oO00oOo0.oO0OOo0o().receive(ADConfig().apply {
            listOf("page", "fallback").forEach { oOOooo00().add(ADConfig.Position(it, "", "code-$it")) }
        })
        repeat(100) { if (AdCacheManager.instance.findItem("fallback") == null) { Thread.sleep(20); idle() } }

        // the routed ad page: its ad is shown, the close button ends the host
        val activity = host()
        val states = mutableListOf<AdStatus>()
        val page = AdFragment.createInstance("page") { states += it }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        assertEquals(AdStatus.SHOW_SUCCESS, states.first())
        val template = (page.binding.container.getChildAt(0) as ViewGroup).findViewById<ViewGroup>(R.id.container)
        assertTrue((template.getChildAt(0) as ImageView).drawable != null)
        page.requireView().findViewById<TextView>(R.id.closeButton).performClick()
        assertEquals(AdStatus.CLOSE, states.last())
        assertTrue(activity.isFinishing)

        // the banner page: the main and the fallback ad; the fallback's container gets its background once shown
        val second = host()
        val main = mutableListOf<AdStatus>()
        val fallback = mutableListOf<AdStatus>()
        val banner = AdBannerFragment.newInstance("page", "fallback", { main += it }, { fallback += it })
        second.supportFragmentManager.beginTransaction().add(android.R.id.content, banner).commitNow()
        idle()
        assertEquals(AdStatus.SHOW_SUCCESS, main.first())
        assertEquals(AdStatus.SHOW_SUCCESS, fallback.first())
        assertTrue(banner.binding.fallbackContainer.background != null)

        // the plaque page loads its ad one second after it opens; an ad that no position holds ends on the error path:
        // the page's observer hears of it and the host closes (the page's KL pipe lookup under a hidden route then fails)
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val third = host()
        val heard = mutableListOf<String>()
        val observer = object : AdStatusObserver() {
            override fun onError() { heard += "error" }
        }
        val plaque = PlaqueAdFragment.newInstance("none", FlowPath("flow", mapOf()), observer)
        third.supportFragmentManager.beginTransaction().add(android.R.id.content, plaque).commitNow()
        idle()
        assertTrue(heard.isEmpty())
        repeat(3) { runCatching { idle(2) } }
        assertEquals(listOf("error"), heard)
        assertTrue(third.isFinishing)

        // the step ads: step 1 names an ad that no position holds, so its dialog ends on the error path and the runner
        // moves on past the unnamed steps 2-4, reports that no ad was shown and asks its host to go back; the KL pipe lookup then
        // fails in the page's coroutine (kept here instead of the app's crash handler, which would end the process)
        val fourth = host()
        val count = mutableListOf<Int>()
        crashes.clear()
        val steps = AdPFragment.newInstance(PopupParams(0, false).apply { step1AdName = "none" }) { count += it }
        fourth.supportFragmentManager.beginTransaction().add(android.R.id.content, steps).commitNow()
        repeat(3) { runCatching { idle() } }
        assertEquals(listOf(0), count)
        assertEquals(1, crashes.size)
    }
}
