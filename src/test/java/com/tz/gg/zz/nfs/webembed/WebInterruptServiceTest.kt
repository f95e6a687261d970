package com.tz.gg.zz.nfs.webembed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebInterruptServiceTest {

    @Test
    fun onlyTheEmbedPageGetsTheAdClientWhoseSlotClosesWhenItsAdFails() {
        val service = WebInterruptService()
        // the embed page's URL is hidden and reads as ""
        assertFalse(service.pageListenerFor("https://127.0.0.1/page") is EmbedAdWebClient)
        val listener = service.pageListenerFor("")
        assertTrue(listener is EmbedAdWebClient)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val webView = WebView(activity)
        val slots = mutableListOf<String>()
        webView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { slots += "added" }
            override fun onChildViewRemoved(parent: View?, child: View?) { slots += "closed" }
        })
        listener.onViewAttached(activity, activity, webView)
        shadowOf(Looper.getMainLooper()).idle()
        // the SDK put its ad slot in; the hidden placement id loads no ad, so the slot is closed again
        assertEquals(listOf("added", "closed"), slots)
    }
}
