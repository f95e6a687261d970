/*
 * Registers the feed's item types on a MultiTypeAdapter and passes ad events on to a listener.
 * loadAds binds every AdDetail to five delegates built with the same action string. AdTypeMapper
 * then picks one delegate per item. showAd binds NewsItem to an AdItemBinder, whose callback goes
 * through handleAdEvent to an optional AdLifecycleListener. createTitleView stands apart and only
 * builds a styled title TextView.
 */
package com.vellafen.apiimpl.news.ad

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.security.decrypt.ByteDecoder
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.AdLifecycleListener
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.feed.AdItemBinder
import com.vellafen.apiimpl.news.feed.ImageTextItemDelegate
import com.vellafen.apiimpl.news.feed.NewsRichDelegate
import com.vellafen.apiimpl.news.feed.NewsSimpleDelegate
import com.vellafen.apiimpl.news.feed.TextItemDelegate
import com.vellafen.apiimpl.news.feed.ThreeImageItemBinder
import com.vellafen.apiimpl.news.widget.FontScaleTextView2
import kotlin.reflect.KClass

/**
 * 条目类型映射器
 * 按类型和列表数量选择条目代理
 */
private object AdTypeMapper : (Int, AdDetail) -> KClass<out ItemViewDelegate<AdDetail, *>> {
    /**
     * The index is ignored; the choice rests only on the item's type and, for other types, on how
     * many tags it has.
     */
    override fun invoke(index: Int, item: AdDetail): KClass<out ItemViewDelegate<AdDetail, *>> {
        // Types 3 and 4 win whatever their tags are, so a type-3 item with five tags still gets
        // ImageTextItemDelegate.
        return when (item.type) {
            3 -> ImageTextItemDelegate::class
            4 -> NewsRichDelegate::class
            else -> {
                // Null tags count as zero, so such an item ends up with TextItemDelegate.
                val tagCount = item.tags?.size ?: 0
                when {
                    // Example for type 1: five tags gives ThreeImageItemBinder, two tags gives
                    // NewsSimpleDelegate, and no tags gives TextItemDelegate.
                    tagCount >= 3 -> ThreeImageItemBinder::class
                    tagCount > 0 -> NewsSimpleDelegate::class
                    else -> TextItemDelegate::class
                }
            }
        }
    }
}

/**
 * 广告显示帮助类
 * 负责为新闻流适配器注册条目类型及转发广告事件
 */
object AdDisplayHelper {

    init {
        ByteDecoder.decode(byteArrayOf(), 190)
    }

    /**
     * 为适配器注册 AdDetail 的多种条目类型
     *
     * @param activity 上下文Activity
     * @param adapter 多类型适配器
     * @param action 传给各条目代理的字符串
     */
    fun loadAds(
        activity: FragmentActivity,
        adapter: MultiTypeAdapter,
        action: String
    ) {
        // Every class AdTypeMapper can return is listed here, which lets the linker match each
        // returned class to a registered instance. A new branch in the mapper needs a matching
        // delegate added to this list.
        adapter.register(AdDetail::class)
            .to(
                NewsSimpleDelegate(action),
                ThreeImageItemBinder(action),
                ImageTextItemDelegate(action),
                NewsRichDelegate(action),
                TextItemDelegate(action)
            )
            .withKotlinClassLinker(AdTypeMapper) // 使用单例映射器
    }

    /**
     * 创建标题视图
     */
    fun createTitleView(context: Context, title: StringPair): TextView {
        // Only title.first is displayed, at a scaled size of 18. The colour comes from a state
        // list, so it can follow the view's state.
        return FontScaleTextView2(context).apply {
            text = title.first
            setScaledTextSize(1, 18f)
            setTextColor(ContextCompat.getColorStateList(context, R.color.news_title_text))
        }
    }

    /**
     * 为适配器注册 NewsItem 条目，并将广告事件转发给监听器
     *
     * @param activity 上下文Activity
     * @param adapter 多类型适配器
     * @param listener 广告生命周期监听器（可为空）
     */
    fun showAd(
        activity: FragmentActivity,
        adapter: MultiTypeAdapter,
        listener: AdLifecycleListener?
    ) {
        // The lambda runs for each AdResult the binder reports and carries the activity and
        // listener from this call.
        adapter.register(
            NewsItem::class,
            AdItemBinder(activity) {
                handleAdEvent(listener, activity, it)
            }
        )
    }

    /**
     * 处理广告事件
     */
    private fun handleAdEvent(
        listener: AdLifecycleListener?,
        activity: FragmentActivity,
        it: AdResult<AdEntity>
    ) {
        // Only SHOW_SUCCESS, CLICK and ERROR reach the listener, and every other status is
        // dropped. A null listener turns all three into no-ops.
        when (it.status) {
            AdStatus.SHOW_SUCCESS -> {
                listener?.onAdShow(activity, it.value as AdEntity)
            }
            AdStatus.CLICK -> {
                listener?.onAdClick(activity, it.value as AdEntity)
            }
            AdStatus.ERROR -> {
                listener?.onAdError(activity, it.value as AdEntity)
            }
            else -> {
            }
        }
    }
}
