package com.tz.gg.pipe

import android.net.Uri
import com.vellafen.api.media.Consumer

/**
 * The rule for the URLs a web page loads itself: [check] hands a URL with a scheme to the acceptor, which asks
 * [accepts]; only http and https pages are accepted, any other scheme (an app or store link) is not.
 */
class UrlFilter(private val acceptor: Consumer<Uri?>) {

    fun check(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) return false
        acceptor.accept(uri)
        return true
    }

    fun accepts(uri: Uri?): Boolean {
        val scheme = uri?.scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }
}
