/*
 * Sets up a WebView and turns its page events into LiveData for a screen to observe: loading,
 * progress, title and pageReady. attachClients must run before openUrl, because its clients
 * publish the state for each load. Every update uses postValue, so callbacks on any thread are
 * delivered on the main thread, and only the latest pending value survives. showFeed is separate
 * from the page and asks AdManager to fill a container with a feed ad.
 */
package com.vellafen.apiimpl.news.feed.web

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.createHost
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.base.ApiViewModel as BaseViewModel
import com.vellafen.apiimpl.news.holder.NewsHolderOne

/**
 * 网页宿主
 * 配置 [WebView]，并通过可观察数据提供加载状态、进度与页面标题。
 */
class WebPageHost : BaseViewModel() {

    /**
     * 加载状态：开始加载时为 true，加载完毕时为 false。
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * 当前加载百分比，范围 [0, 100]。
     */
    val progress = MutableLiveData<Int>()

    /**
     * Web 页面标题。
     */
    val title = MutableLiveData<String?>()

    /**
     * 页面可用状态：开始加载时为 true，主框架加载出错时为 false。
     */
    val pageReady = MutableLiveData<Boolean>()

    /**
     * 绑定 [WebViewClient] 与 [WebChromeClient]。
     * 同时更新标题、加载状态和进度。
     */
    fun attachClients(view: WebView) {
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogTagHolder.log(
                    ByteDecoder.decode(byteArrayOf(), 239),
                    StringDecryptor.decode(byteArrayOf(), 174)
                )
                // A new load sets both flags to true, which clears a false pageReady left by an
                // earlier failed main-frame load.
                loading.postValue(true)
                pageReady.postValue(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogTagHolder.log(
                    StringDecryptor.decode(byteArrayOf(), 190),
                    ByteDecoder.decode(byteArrayOf(), 177)
                )
                loading.postValue(false)
                // The title is read only after the page finishes, and it is skipped when the
                // callback passes no view.
                view?.let { title.postValue(it.title) }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                LogTagHolder.log(
                    ByteDecoder.decode(byteArrayOf(), 34),
                    StringDecryptor.decode(byteArrayOf(), 188)
                )
                // Errors for subresources such as images are only logged; only a main-frame
                // failure marks the page unavailable, and loading is not changed here.
                if (request?.isForMainFrame == true) {
                    pageReady.postValue(false)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogTagHolder.log(
                    ByteDecoder.decode(byteArrayOf(), 154),
                    ByteDecoder.decode(byteArrayOf(), 218) + url
                )
                // Returning true after loadUrl keeps every followed link inside this WebView. When
                // the view or the url is null, the superclass decides instead.
                return if (view != null && url != null) {
                    view.loadUrl(url)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }

        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The value is passed through unchanged, so a page that is 45% loaded posts 45.
                progress.postValue(newProgress)
            }
        }
    }

    /**
     * 在容器中加载信息流广告。
     */
    fun showFeed(activity: FragmentActivity, container: FrameLayout) {
        // The ad is loaded into a host built from the container using NewsHolderOne, and the
        // callback is routed to onFeedResult.
        AdManager.instance.loadWithSize(
            ByteDecoder.decode(byteArrayOf(), 211),
            container.createHost(),
            activity,
            NewsHolderOne(),
            360,
            0
        ) { result ->
            onFeedResult(result)
        }
    }

    /**
     * 在 WebView 中加载指定地址。
     */
    fun openUrl(view: WebView, url: String) {
        view.loadUrl(url)
    }

    /**
     * 初始化 WebView 配置。
     */
    fun configureSettings(view: WebView) {
        val settings = view.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = ByteDecoder.decode(byteArrayOf(), 240)
        settings.domStorageEnabled = true
        view.settings.blockNetworkImage = false
        // mixedContentMode exists only from API 21, which is why the version check is needed.
        // Compatibility mode lets some http subresources load on an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * 根据字号档位设置文字缩放。
     */
    fun applyTextZoom(view: WebView, index: Int) {
        // Maps a size level to a percentage: 1 gives 120 and 2 gives 140, while 0, negative or any
        // other value falls back to 100.
        view.settings.textZoom = when (index) {
            1 -> 120
            2 -> 140
            else -> 100
        }
    }

    private fun onFeedResult(result: AdResult<AdEntity>) {
        // 广告加载结果无需处理
    }

    companion object {
        init {
            StringDecryptor.decode(byteArrayOf(), 217)
        }
    }
}
