package com.tz.gg.pipe.web

import android.webkit.WebView
import com.dn.vi.app.base.data.ValueHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrowserViewModelTest {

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
    }
}
