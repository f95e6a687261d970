package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Router service that hands each web page the listener that works on it (e.g. puts ads into it).
 */
interface WebViewInterruptServer : IProvider {
    fun pageListenerFor(url: String): PageListener
}
