package com.tz.gg.pipe.web

import com.vellafen.api.media.Consumer as Oooo00o_2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.base.app.ContextUtils
import com.dn.vi.app.base.data.ValueHolder as Resource
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.pipe.UrlFilter
import java.util.Locale

/**
 * Holds UI state and coordinates interactions between the host activity,
 * WebView, and JS injection.
 */
class BrowserViewModel : ViewModel() {
    /** Load state of the current page. */
    val loadingData =
        MutableLiveData<Resource<Boolean>>(Resource.Success(true))
    /** Latest progress percent reported by WebView. */
    val progressData =
        MutableLiveData<Resource<Int>>(Resource.Error(ByteDecoder.decode(byteArrayOf(), 218)))
    /** URL for the WebView to load (or error). */
    val urlData =
        MutableLiveData<Resource<String>>(Resource.Error(ByteDecoder.decode(byteArrayOf(), 86)))

    /** Schemes the WebView loads itself. Navigations to any other scheme are overridden. */
    val allowedSchemes = listOf<String>()

    /**
     * Request code used when launching document/file chooser.
     * Any value works as long as we consistently match it in onActivityResult.
     */
    private val requestCode = 0x9001

    /**
     * Callback handed to us by WebChromeClient.onShowFileChooser.
     * We must call this with an Array<Uri> when the user picks files.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Attempts WebView back navigation.
     * @return true if handled (back happened).
     */
    fun goBack(view: WebView?): Boolean =
        view?.let {
            if (it.canGoBack()) {
                it.goBack()
                true
            } else false
        }
            ?: false

    /**
     * Relays file-chooser result back into the ValueCallback
     * that the WebView gave us in [setupWebView].
     */
    fun onActivityResult(request: Int, result: Int, intent: android.content.Intent?) {
        if (result != Activity.RESULT_OK) {
            if (result == Activity.RESULT_CANCELED) {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
            return
        }
        if (request == requestCode) {
            fileCallback?.onReceiveValue(
                listOfNotNull(
                    (if (intent != null && result == Activity.RESULT_OK) {
                        intent.data
                    } else null)
                ).toTypedArray()
            )
            fileCallback = null
        }
    }

    private fun evaluateScript(script: String?, webView: WebView) {
        var script = script ?: return
        if (script.isEmpty()) return

        if (!script.contains(ByteDecoder.decode(byteArrayOf(),  138))) {
            script = ByteDecoder.decode(byteArrayOf(),  178) + script
        }

        webView.evaluateJavascript(
            script,
            object : ValueCallback<String?> {
                override fun onReceiveValue(value: String?) {
                    Logger.log(StringDecryptor.decrypt(byteArrayOf(), 8) + urlData)
                }
            },
        )
    }

    /**
     * Configure a WebView with settings, client, listeners and hooks.
     *
     * @param webView  The target WebView to configure.
     * @param baseUrl  Script evaluated once the page has fully loaded.
     * @param pageListener Optional callback for page finished events.
     * @param handleDownloadFilter If true, uses [DownloadAwareClient];
     *                             otherwise [SchemeFilteringClient].
     */
    fun setupWebView(
        webView: WebView,
        baseUrl: String?,
        pageListener: PageListener?,
        handleDownloadFilter: Boolean,
    ) {
        webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Allow mixed HTTP/HTTPS content in the platform's compatibility mode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // Choose the right WebViewClient based on whether we need rule-based filtering.
        webView.webViewClient =
            if (handleDownloadFilter) {
                DownloadAwareClient(pageListener)
            } else {
                SchemeFilteringClient(pageListener)
            }

        webView.setDownloadListener(FileDownloadListener())

        // Progress tracking and file-chooser support.
        webView.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    if (newProgress == 100) {
                        // Mark as finished and run the script passed to setupWebView.
                        progressData.setValue(Resource.Success(100))
                        evaluateScript(baseUrl, webView)
                    } else {
                        progressData.setValue(Resource.Loading(newProgress))
                    }
                    super.onProgressChanged(view, newProgress)
                }

                // Modern Android file chooser
                override fun onShowFileChooser(
                    webView: WebView?,
                    callback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?,
                ): Boolean {
                    fileCallback = callback
                    val activity =
                        ContextUtils.findActivity(webView!!.context!!)!!
                    launchFileChooser(activity)
                    // Return true to indicate we will call onReceiveValue() later.
                    return true
                }
            }
    }

    /**
     * Resets the error flag of the page client and loads the current URL, if any.
     */
    fun loadCurrentUrl(view: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? PageStateWebViewClient)?.setHasError(false)
        }
        urlData.value?.data?.let { view.loadUrl(it) }
    }

    /**
     * Launches a document picker.
     * After the user picks something, we relay URIs in [onActivityResult].
     *
     * @return true if an activity was started successfully; false otherwise.
     */
    fun launchFileChooser(
        activity: Activity,
    ): Boolean {
        val intent =
            Intent(ByteDecoder.decode(byteArrayOf(), 248)).apply {
                addCategory(StringDecryptor.decrypt(byteArrayOf(), 112))
                type = StringDecryptor.decrypt(byteArrayOf(), 241)
            }
        try {
            activity.startActivityForResult(
                Intent.createChooser(intent, StringDecryptor.decrypt(byteArrayOf(), 127)),
                requestCode
            )
        } catch (e: Exception) {
            Toast
                .makeText(
                    AppContext.getContext(),
                    StringDecryptor.decrypt(byteArrayOf(), 233),
                    Toast.LENGTH_SHORT,
                ).show()
            return false
        }
        return true
    }

    /** Push a successful URL state. */
    fun setUrl(url: String) {
        urlData.value = Resource.Success(url)
    }

    /**
     * WebViewClient that enforces the scheme allow-list and updates the loading state.
     */
    private inner class SchemeFilteringClient(
        pageListener: PageListener?,
    ) : PageStateWebViewClient(pageListener) {
        /**
         * Called when the page load completes.
         * Infers success/failure from PageStateWebViewClient and sets load state.
         */
        override fun onPageLoaded(view: WebView, url: String, failed: Boolean) {
            super.onPageLoaded(view, url, failed)
            if (!failed) {
                loadingData.value = Resource.Success(true)
            } else {
                loadingData.value =
                    Resource.Error(StringDecryptor.decrypt(byteArrayOf(), 121))
            }
        }

        /**
         * Pre-navigation hook. Lets the WebView load URLs whose scheme is in
         * [allowedSchemes]; others are overridden.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            val uri =
                Uri.parse(url)
            return uri.scheme?.lowercase(Locale.getDefault())?.let { !allowedSchemes.contains(it) }
                ?: false
        }
    }

    /**
     * WebViewClient that lets a URL load only when [UrlFilter] and its acceptor accept it.
     */
    private inner class DownloadAwareClient(
        pageListener: PageListener?,
    ) : PageStateWebViewClient(pageListener) {
        // Holds last accepted/rejected state for the URL being evaluated.
        private val acceptor = UriAcceptor()

        private val urlFilter = UrlFilter(acceptor)

        /**
         * Pre-navigation hook.
         * - Reset acceptor for this URL
         * - Run UrlFilter rules
         * - If both accept, defer to the default handling. Otherwise override (true).
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) {
                acceptor.reset()
                if (urlFilter.check(url) && acceptor.isAccepted()) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            return true
        }

        /**
         * Helper: converts URI to "is accepted" decision.
         */
        private inner class UriAcceptor : Oooo00o_2<Uri?> {
            private var accepted = false

            fun reset() {
                accepted = false
            }

            override fun accept(uri: Uri?) {
                accepted = urlFilter.accepts(uri)
            }

            fun isAccepted(): Boolean = accepted
        }
    }
}
