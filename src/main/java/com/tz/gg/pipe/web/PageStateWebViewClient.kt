package com.tz.gg.pipe.web

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient that tracks page load failures.
 *
 * - Remembers whether an error was reported for the current page (`hasError`)
 * - Invokes [onPageLoaded] / [PageListener.onPageFinished] hooks
 */
abstract class PageStateWebViewClient(
    private var listener: PageListener?,
) : WebViewClient() {
    /**
     * 1 = error seen, 0 = no error seen (initially)
     * Passed as the failure flag to [onPageLoaded].
     */
    private var hasError: Int = 0

    /**
     * Mark current page as having an error or not.
     */
    fun setHasError(value: Boolean) {
        hasError = if (value) 1 else 0
    }

    /**
     * Read the current error flag as a boolean.
     */
    fun getHasError(): Boolean = hasError != 0

    // Each load, a reload too, starts without error
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        setHasError(false)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null || url == null) return
        onPageLoaded(view, url, getHasError())
        listener?.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String,
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setHasError(true)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        if (request.isForMainFrame) {
            // Only treat main frame errors as page-level failure.
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            setHasError(true)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setHasError(false)
        if (view == null || url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setHasError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Called after the page finish event, with a success/failure flag.
     *
     * @param failed true if an error was reported for the page
     */
    protected open fun onPageLoaded(view: WebView, url: String, failed: Boolean) {
    }
}
