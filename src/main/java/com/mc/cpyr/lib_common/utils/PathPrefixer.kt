package com.mc.cpyr.lib_common.utils

import com.tz.gg.appproxy.AppProxy

/**
 * Prepends a prefix to the path while the proxy state is not ready.
 */
object PathPrefixer {
    fun addPrefix(
        path: String
    ): String {
        if (!AppProxy.isStateReady) {
            return app.security.decrypt.ByteDecoder.decode(
                byteArrayOf(), 166
            ) + path
        }

        return path

    }


}
