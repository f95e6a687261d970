package com.vig.ads.embed

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import java.io.Closeable

/**
 * Stand-in for the outside embed-ad SDK's injector (not rebuilt): instead of placing slots in the page, it puts one
 * ad container at the top of the WebView when attached (and again after a page finished, if it was closed) and hands
 * it to the adapter; closing removes it.
 */
class EmbedAdInjector private constructor(private val view: WebView, private val adapter: EmbedAdDisplayAdapter) {

    private var container: FrameLayout? = null

    fun onPageFinished(view: WebView, url: String) {
        show()
    }

    private fun show() {
        if (container != null) return
        val slot = FrameLayout(view.context)
        container = slot
        view.addView(slot, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        adapter.display(slot, Closeable {
            view.removeView(slot)
            container = null
        }, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
    }

    companion object {
        @JvmStatic
        fun attach(view: WebView, adapter: EmbedAdDisplayAdapter): EmbedAdInjector =
            EmbedAdInjector(view, adapter).also { it.show() }
    }
}
