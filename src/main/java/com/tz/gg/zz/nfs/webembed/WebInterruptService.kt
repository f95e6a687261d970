/*
 * Registered under a router path, this service picks a page listener by URL: one exact URL gets an
 * EmbedAdWebClient, and any other URL gets a listener that does nothing.
 */
package com.tz.gg.zz.nfs.webembed

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner as o0Oo0O00
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.PageListener
import com.tz.gg.pipe.web.WebViewInterruptServer

@Route(path = "/pipeext/web/interrupt")
class WebInterruptService : WebViewInterruptServer {
    override fun pageListenerFor(url: String): PageListener {
        return when (url) {
            // The compared string is decoded on each call; the EmbedAdWebClient uses the default
            // useAdapter of false, so its onPageFinished does nothing.
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 151) -> EmbedAdWebClient()
            else -> InterruptWebClient()
        }
    }

    /**
     * No setup is done here, and the context is ignored.
     */
    override fun init(context: Context?) {
    }

    private class InterruptWebClient : PageListener {
        override fun onPageFinished(view: WebView, url: String) {

        }

        override fun onViewAttached(context: Context, owner: o0Oo0O00, view: WebView) {

        }

    }

    companion object Defaults {
        init {
            // decoded at class load, the result is not kept
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 233)
        }
    }
}
