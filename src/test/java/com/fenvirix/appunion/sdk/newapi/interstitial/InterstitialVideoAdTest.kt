package com.fenvirix.appunion.sdk.newapi.interstitial

import ads.display.host.AdHostActivity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pandroidkno.uictsfactor.pph.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The interstitial video ad loads the stand-in's video ad, shows it in its host, and may be closed once the countdown ends. */
@RunWith(RobolectricTestRunner::class)
class InterstitialVideoAdTest {

    @Test
    fun theVideoAdShowsInItsHostAndClosesAfterTheCountdown() {
        val context = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        val ad = InterstitialVideoAd(context, "interstitial")
        ad.loadAd(object : InterstitialVideoAd.AdLoadListener {
            override fun onAdFailed(errMsg: String) { events += "failed:$errMsg" }
            override fun onAdLoaded() { events += "loaded" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded"), events)

        val receivers = shadowOf(context).registeredReceivers.size
        ad.showInterstitial(object : InterstitialVideoAd.AdShowListener {
            override fun onAdShow() { events += "show" }
            override fun onAdClicked() { events += "click" }
            override fun onAdClose() { events += "close" }
        })
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(AdHostActivity::class.java.name, intent.component!!.className)
        val host = Robolectric.buildActivity(AdHostActivity::class.java, intent).setup().get()
        assertEquals("interstitial", host.findViewById<TextView>(R.id.interstitial_title).text.toString())
        val close = host.findViewById<View>(R.id.interstitial_close)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, close.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertEquals(listOf("loaded", "show", "close"), events)
        assertTrue(host.isFinishing)
        assertEquals(receivers, shadowOf(context).registeredReceivers.size)
    }
}
