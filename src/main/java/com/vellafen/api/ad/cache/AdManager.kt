/*
 * Exposes one lazily created AdManager that turns ad slot ids and hosts into AdEntity requests and
 * forwards them to an AdLoader obtained through getValue. The convenience methods each build an
 * AdEntity, pick a ViewHost, and funnel into startRequest, which is the single path to the loader
 * for rendered requests. When getValue returns null, requests report AdStatus.ERROR through the
 * caller's callback or return false, and no exception is thrown. Results from the loader go first
 * to the caller and then to every callback registered on AdCacheManager.instance.
 */
package com.vellafen.api.ad.cache

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ads.view.host.ActivityHost
import com.vellafen.api.ads.view.host.ViewGroupHost
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.ui.render.ViewFactory
import com.vellafen.api.ui.host.HostCallback
import com.vellafen.api.ui.host.ViewHost
import com.vellafen.api.base2.ValueHolder
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer

/**
 * 广告管理类（单例）
 *
 * <p>
 * 广告请求服务
 * 广告渲染服务
 * </p>
 */
class AdManager private constructor() : ValueHolder<AdLoader>(), AdLoader {

    companion object {
        val instance: AdManager
            get() = singleton

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
         * construct only one AdManager.
         */
        private val instanceLazy: Lazy<AdManager> = lazy { AdManager() }

        private val singleton: AdManager
            get() = instanceLazy.value

        init {
            // Runs the string decryptor once when the class is loaded
            StringDecryptor.decrypt(byteArrayOf(), 129)
        }
    }

    override fun startRequest(
        entity: AdEntity,
        viewHost: ViewHost,
        callback: Consumer<AdResult<AdEntity>>
    ): HostCallback? {

        AdSlotName.log(
            ByteDecoder.decode(byteArrayOf(), 203),
            ByteDecoder.decode(byteArrayOf(), 254) + entity
        )

        // With no loader, the callback is invoked synchronously with an ERROR result, and the
        // caller gets null instead of a HostCallback.
        val loader = getValue() ?: run {
            callback.accept(
                AdResult(
                    entity, AdStatus.ERROR, StringDecryptor.decrypt(byteArrayOf(), 62)
                )
            )
            return null
        }
        // The loader's result is wrapped rather than passing callback directly, so global
        // listeners also see every result from this request.
        return loader.startRequest(entity, viewHost) { adResult ->
            notifyListeners(callback, adResult)
        }
    }

    fun loadAd(
        adId: String,
        viewHost: ViewHost,
        lifecycleOwner: LifecycleOwner,
        config: Consumer<AdEntity>,
        callback: Consumer<AdResult<AdEntity>>
    ): HostCallback? {
        val entity = AdEntity(
            adId = adId,
            liveData = lifecycleOwner
        )
        // config runs before startRequest, so any field it sets on the entity is already in place
        // when the loader receives it.
        config.accept(entity)
        return startRequest(entity, viewHost, callback)
    }

    /**
     * 尺寸
     *
     * @param adId
     * @param viewHost
     * @param lifecycleOwner
     * @param layoutFactory
     * @param width
     * @param count
     */
    fun loadWithSize(
        adId: String,
        viewHost: ViewHost,
        lifecycleOwner: LifecycleOwner? = null,
        layoutFactory: ViewFactory? = null,
        width: Int = 320,
        count: Int = 0,
        callback: Consumer<AdResult<AdEntity>>
    ): HostCallback? {
        // width is stored as priority and count as showCount. With defaults, a call passing only
        // adId, host and callback sends priority 320 and showCount 0.
        val entity = AdEntity(
            adId = adId,
            liveData = lifecycleOwner,
            loader = layoutFactory
        ).also { adEntity ->
            adEntity.priority = width
            adEntity.showCount = count
        }
        return startRequest(entity, viewHost, callback)
    }

    fun showFullScreen(
        adSlotId: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: Consumer<AdResult<AdEntity>>
    ): HostCallback? {
        val entity = AdEntity(
            adId = adSlotId,
            liveData = lifecycleOwner
        )
        // The Activity is wrapped in ActivityHost, so the loader receives the same ViewHost type
        // as for container-based ads.
        return startRequest(entity, ActivityHost(activity), callback)
    }

    /**
     * 显示banner广告
     *
     * @param adId
     * @param container 广告容器
     * @param lifecycleOwner 生命周期
     * @param callback 广告加载状态回调
     */
    fun showBanner(
        adId: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        callback: Consumer<AdResult<AdEntity>>
    ): HostCallback? {
        val entity = AdEntity(
            adId = adId,
            liveData = lifecycleOwner
        )

        // The container is wrapped in ViewGroupHost, so the banner is hosted inside the given
        // ViewGroup.
        return startRequest(entity, ViewGroupHost(container), callback)
    }

    fun preload(adId: String): Boolean {
        // Results of a preload are only logged. The Boolean comes from the loader's requestAd, or
        // is false when no loader is set.
        return requestAd(adId) { result -> logResult(result) }
    }

    override fun requestAd(adSlotId: String, callback: Consumer<AdResult<AdEntity>>): Boolean {

        AdSlotName.log(
            StringDecryptor.decrypt(byteArrayOf(), 228),
            StringDecryptor.decrypt(byteArrayOf(), 108) + adSlotId
        )

        // Inside run, the loader is the innermost receiver, so requestAd here calls the loader's
        // method and does not recurse into this one. The elvis branch is reached only when
        // getValue is null, because the result is a non-null Boolean.
        return getValue()?.run {
            requestAd(adSlotId, callback)
        } ?: run {
            callback.accept(
                AdResult(
                    AdEntity(adSlotId), AdStatus.ERROR, ByteDecoder.decode(byteArrayOf(), 30)
                )
            )
            return false
        }
    }

    override fun isAdLoaded(adSlotId: String): Boolean {
        // If there is no loader, the log call runs and its result is discarded by let, so the
        // method still returns false.
        return getValue()?.isAdLoaded(adSlotId)
            ?: (AdSlotName.log(
                    ByteDecoder.decode(byteArrayOf(), 54),
                    ByteDecoder.decode(byteArrayOf(), 141))
                .let { false })
    }

    override fun setAutoRefresh(autoRefresh: Boolean): Boolean {
        // As in requestAd, setAutoRefresh resolves to the loader inside run. The fallback logs and
        // returns false only when no loader is set.
        return getValue()?.run {
            setAutoRefresh(autoRefresh)
        } ?: run {
            AdSlotName.log(
                ByteDecoder.decode(byteArrayOf(), 74),
                StringDecryptor.decrypt(byteArrayOf(), 91)
            )
            return false
        }
    }

    private fun logResult(result: AdResult<AdEntity>) {
        AdSlotName.log(
            ByteDecoder.decode(byteArrayOf(), 193),
            ByteDecoder.decode(byteArrayOf(), 6) + result
        )
    }

    /**
     * The caller's callback runs before the AdCacheManager listeners, which are notified in the
     * order the callbacks collection yields them.
     */
    private fun notifyListeners(callback: Consumer<AdResult<AdEntity>>, adResult: AdResult<AdEntity>) {
        callback.accept(adResult)
        AdCacheManager.instance.callbacks.forEach { it.accept(adResult) }
    }
}
