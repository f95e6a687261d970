package com.vig.ads.embed

import android.view.ViewGroup
import java.io.Closeable

/**
 * Stand-in for the outside embed-ad SDK (not rebuilt): hands the app's display listener each ad container that the
 * [EmbedAdInjector] puts into a web page.
 */
class EmbedAdDisplayAdapter {

    private var listener: DisplayListener? = null
    private var injector: EmbedAdInjector? = null

    fun setDisplayListener(listener: DisplayListener) {
        this.listener = listener
    }

    fun setInjector(injector: EmbedAdInjector) {
        this.injector = injector
    }

    internal fun display(container: ViewGroup, closeable: Closeable, type: EmbedAdType) {
        listener?.onDisplay(container, closeable, type)
    }

    enum class EmbedAdType { INNER_EMBED }

    interface DisplayListener {
        fun onDisplay(container: ViewGroup, closeable: Closeable?, type: EmbedAdType)
    }
}
