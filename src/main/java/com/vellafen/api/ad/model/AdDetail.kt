/*
 * Holds one ad's display data (style type, texts, links, icon, button label, tags, enabled flag
 * and channel) and makes it Parcelable through @Parcelize, which writes only the constructor
 * properties. The click listener is declared in the body, so it never goes into a Parcel and is
 * null on any unparceled copy. The channel default is produced by a decrypt call each time an
 * instance is built.
 */
package com.vellafen.api.ad.model

import android.os.Parcelable
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.media.Consumer
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

/**
 * 广告详情：标题、描述、落地页等。
 */
@Parcelize
class AdDetail(
    //广告样式
    var type: Int = 0,
    var title: String? = null,
    var subtitle: String? = null,
    var url: String? = null,
    var description: String? = null,
    var deeplink: String? = null,
    //下载图标
    var iconUrl: String? = null,
    //按钮文案
    var label: String? = null,
    var tags: List<String?>? = null,
    var enabled: Boolean = false,

    var channel: String = StringDecryptor.decrypt(byteArrayOf(), 158),
) : Parcelable {

    //点击监听器
    @Transient
    var listener: Consumer<NativeViewBundle?>? = null

    /**
     * Lists type, title, subtitle, url, description, tags and deeplink, but leaves out iconUrl,
     * label, enabled, channel and listener. Each label comes from a decrypt call at runtime.
     */
    override fun toString(): String {
        return StringDecryptor.decrypt(byteArrayOf(), 145) + type +
                ByteDecoder.decrypt(byteArrayOf(), 110) + title +
                ByteDecoder.decrypt(byteArrayOf(), 37) + subtitle +
                StringDecryptor.decrypt(byteArrayOf(), 16) + url +
                ByteDecoder.decrypt(byteArrayOf(), 239) + description +
                ByteDecoder.decrypt(byteArrayOf(), 168) + tags +
                ByteDecoder.decrypt(byteArrayOf(), 35) + deeplink + ")"
    }
}
