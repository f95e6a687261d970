/*
 * Converts between article lists and feed entries. toAdItems wraps each article as a NativeAdItem
 * when it is NativeAdInfo, and otherwise as a ChannelGroup, each paired with a label from
 * ByteDecoder. extractPayload reverses this by returning the wrapped source or info.
 */
package com.tz.gg.feed.pager

import app.security.decrypt.ByteDecoder
import com.tz.gg.zz.nfs.ads.NativeAdInfo
import com.tz.gg.zz.nfs.ads.NativeAdItem

fun extractPayload(`object`: AbstractEntry): Any? {
    if (`object` is ChannelGroup) {
        return `object`.source
    } else if (`object` is NativeAdItem) {
        return `object`.info
    }
    // Any other entry type yields null.
    return null
}

fun toAdItems(adList: List<Article>): List<AbstractEntry> {
    val items: MutableList<AbstractEntry> = ArrayList(adList.size)
    for (item in adList) {
        if (item is NativeAdInfo) {
            items.add(NativeAdItem(ByteDecoder.decode(byteArrayOf(), 218), item))
        } else {
            items.add(ChannelGroup(ByteDecoder.decode(byteArrayOf(), 155), item))
        }
    }
    return items
}
