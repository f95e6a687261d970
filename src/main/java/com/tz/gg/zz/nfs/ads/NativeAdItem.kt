/*
 * Wraps a NativeAdInfo as a feed entry for a channel. It maps the info's Article fields onto the
 * entry's display properties and turns its tag URLs into image binders. An update with a View
 * payload reports an impression to the SDK object and writes a log line.
 */
package com.tz.gg.zz.nfs.ads

import android.view.View
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.feed.pager.AbstractEntry
import com.tz.gg.feed.pager.ImageUrlBinder
import com.tz.gg.feed.pager.ViewBinder
import app.security.decrypt.StringDecryptor

class NativeAdItem(
    channel: String,
    val info: NativeAdInfo,
) :
    AbstractEntry(channel) {

    /**
     * 瀑布流 Card消息携带的多个图片
     */
    override val items: List<ViewBinder> = info.tags?.map { ImageUrlBinder(it) } ?: emptyList()

    /**
     * A null category is shown as an empty string.
     */
    override val summary: String get() = info.category ?: ""

    /**
     * 广告标题
     */
    override val description: CharSequence get() = info.time

    /**
     * article中的forum字段
     */
    override val label: CharSequence get() = info.forum

    /**
     * 时间显示
     */
    override val hint: CharSequence get() = info.formattedTime

    /**
     * 用户显示
     */
    override val subtitle: String get() = info.user

    /**
     * Exposes the info's count field as the entry's tag.
     */
    override val tag: String get() = info.count





    override fun onUpdate(payload: Any?) {
        super.onUpdate(payload)
        // A null payload or any non-View payload returns here, after the superclass update, so no
        // impression is reported.
        val view  = payload as? View ?: return

        // The impression is reported on every update that carries a View, not only the first one.
        info.basicData.onImpression(view)
        Logger.logWithTag(StringDecryptor.decrypt(byteArrayOf(), 211), StringDecryptor.decrypt(byteArrayOf(), 149))
    }
}
