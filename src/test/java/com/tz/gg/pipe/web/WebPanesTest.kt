package com.tz.gg.pipe.web

import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.web.page.WebPageActivity
import com.dn.vi.app.base.helper.IntentHelper
import com.pandroidkno.uictsfactor.pph.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPanesTest {

    @Test
    fun thePanesShowTheHandedTitleAndLoadTheHandedUrl() {
        // without a config the page closes
        assertTrue(Robolectric.buildActivity(WebPageActivity::class.java).setup().get().isFinishing)

        // the config as the web page hands it on to its two panes (their routes are hidden)
        IntentHelper.instance.put("", WebRouter.WebConfig(url = "http://127.0.0.1/agreement", title = "Agreement"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.web_page)
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.web_left_container, WebToolBarFragment())
            .add(R.id.web_right_container, WebFragment())
            .commitNow()
        assertEquals("Agreement", activity.findViewById<TextView>(R.id.web_title).text.toString())
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("http://127.0.0.1/agreement", shadowOf(webView).lastLoadedUrl)
        // the page's links go through the download filter
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "market://details?id=x"))
        // the back button closes the page
        activity.findViewById<TextView>(R.id.web_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
