package com.tz.gg.pipe.web

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.dn.vi.app.base.data.ValueHolder
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserViewModelTest {

    @After
    fun forget() = forgetWorkManager()

    @Test
    fun theDownloadFilterLetsOnlyWebPagesLoadAndTheSchemeFilterNone() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        val model = BrowserViewModel()
        model.setupWebView(webView, null, null, true)
        var client = webView.webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://127.0.0.1/page"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "HTTP://127.0.0.1/page"))
        // another scheme, or none, is kept out
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "page.html"))

        // the scheme filter's allowed list is empty: every navigation is kept out; a failed page is an error
        model.setupWebView(webView, null, null, false)
        client = webView.webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://127.0.0.1/page"))
        (client as PageStateWebViewClient).setHasError(true)
        client.onPageFinished(webView, "https://127.0.0.1/page")
        assertTrue(model.loadingData.value is ValueHolder.Error)
        // reloaded, the page loads
        client.onPageStarted(webView, "https://127.0.0.1/page", null)
        client.onPageFinished(webView, "https://127.0.0.1/page")
        assertTrue(model.loadingData.value is ValueHolder.Success)
    }

    @Test
    fun aPickWithNoDataGivesThePageAnEmptyChoice() {
        val webView = WebView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val model = BrowserViewModel()
        model.setupWebView(webView, null, null, true)
        var picked: Array<Uri>? = null
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { picked = it }, null)
        model.onActivityResult(0x9001, Activity.RESULT_OK, null)
        assertEquals(0, picked!!.size)
    }
}
