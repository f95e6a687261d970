/*
 * Wires embedded ads into a WebView: on attach it builds a display adapter using
 * EmbedAdDisplayHandler, attaches an injector to the view and keeps it.
 */
package com.tz.gg.zz.nfs.webembed

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner as o0Oo0O00
import com.tz.gg.pipe.web.PageListener
import com.vig.ads.embed.EmbedAdDisplayAdapter
import com.vig.ads.embed.EmbedAdInjector

class EmbedAdWebClient(private val useAdapter: Boolean = false) : PageListener {
    private var adapter: EmbedAdInjector? = null
    override fun onPageFinished(view: WebView, url: String) {
        // The default useAdapter is false, so page-finished events reach the injector only when
        // enabled; before onViewAttached the injector is null and the call is skipped.
        if (useAdapter) {
            val adapter = adapter
            adapter?.onPageFinished(view, url)
        }
    }

    override fun onViewAttached(context: Context, owner: o0Oo0O00, view: WebView) {
        val handler = EmbedAdDisplayHandler()
        val displayAdapter = EmbedAdDisplayAdapter()
        displayAdapter.setDisplayListener(handler)
        displayAdapter.setInjector(EmbedAdInjector.attach(view, displayAdapter).also { adapter = it })
    }
}
