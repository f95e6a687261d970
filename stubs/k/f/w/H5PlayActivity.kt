package k.f.w

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/**
 * Stand-in for the H5 game SDK's page (an outside host program, not rebuilt): shows the URL it is handed
 * (the intent's data, or the "url" extra) in a WebView.
 */
class H5PlayActivity : Activity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        (intent.dataString ?: intent.getStringExtra(EXTRA_URL))?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
