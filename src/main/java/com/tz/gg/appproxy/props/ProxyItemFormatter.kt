/*
 * Turns a route item into display text as a Kotlin function object: host and port, then the
 * subtitle, then, when the item has shelf entries, those entries joined by a decoded separator.
 */
package com.tz.gg.appproxy.props

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tz.gg.appproxy.config.bean.AppProxyConfig

internal object ProxyItemFormatter : (AppProxyConfig.RouteItem) -> CharSequence {

    /**
     * Identity transform that lets joinToString take the shelf strings as they are.
     */
    object NonNullStringMapper : (String) -> CharSequence {

        override fun invoke(
            it: String
        ): CharSequence =
            it

    }

    // Items without a shelf list get the short form, the rest list their shelf entries.
    override fun invoke(
        item: AppProxyConfig.RouteItem
    ): CharSequence =
        if (item.shelf.isNullOrEmpty())
            /**
             * A null shelf and an empty shelf both take this branch, so the !! below only runs on
             * a non-empty list.
             */
            item.host + ":" + item.port + ByteDecoder.decode(
                byteArrayOf(),
                231
            ) + item.subtitle + "]"
        else
            item.host + ":" + item.port + StringDecryptor.decrypt2(
                byteArrayOf(),
                222
            ) + item.subtitle + ByteDecoder.decode(
                byteArrayOf(),
                228
            ) + item.shelf!!.joinToString(
                separator = ByteDecoder.decode(
                    byteArrayOf(),
                    141
                ),
                transform = NonNullStringMapper
            ) + ")"

}
