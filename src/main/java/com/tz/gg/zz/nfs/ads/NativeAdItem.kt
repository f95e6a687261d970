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

    private val items: List<ViewBinder> = info.getTags()?.map { ImageUrlBinder(it) } ?: emptyList()

    override fun getSummary(): String {
        return info.getCategory() ?: ""
    }

    /**
     * 瀑布流 Card消息携带的多个图片
     */
    override fun getItems(): List<ViewBinder?> {
        return items
    }

    /**
     * 广告标题
     */
    override fun getDescription(): CharSequence? {
        return info.getTime()
    }

    /**
     * article中的forum字段
     */
    override fun getLabel(): CharSequence? {
        return info.getForum()
    }

    /**
     * 时间显示
     */
    override fun getHint(): CharSequence? {
        return info.getFormattedTime()
    }

    /**
     * 用户显示
     */
    override fun getSubtitle(): String {
        return info.getUser() ?: ""
    }

    override fun getTag(): String {
        return info.getCount() ?: ""
    }





    override fun onUpdate(payload: Any?) {
        super.onUpdate(payload)
        val view  = payload as? View ?: return

        info.basicData.onImpression(view)
        Logger.tag(StringDecryptor.decrypt(byteArrayOf(), 211)).log(StringDecryptor.decrypt(byteArrayOf(), 149))
    }
}
