package com.tz.gg.pipe.web

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/**
 * Follows one web page: when its WebView is attached to the screen and when a page has finished.
 */
interface PageListener {
    fun onPageFinished(view: WebView, url: String)

    fun onViewAttached(context: Context, owner: LifecycleOwner, view: WebView)
}
