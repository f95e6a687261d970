/*
 * Supplies news feed items from the Baidu content SDK (NativeCPUManager) to the app's
 * NewsDataSource contract, through one lazily created shared instance. loadNews checks the current
 * FragmentConfig result on the IO dispatcher. It then hands off to loadAds, which builds a
 * CPUAdRequest and suspends until AdLoadListener delivers a single Resource. convertToAdItems maps
 * each IBasicCPUData to an AdDetail whose listener later registers views with a
 * NativeStatusCallback, and that callback forwards exposure events to a lifecycle listener. Lists
 * can be kept per channel in a companion map of weak references through cacheNews and read back
 * with getCachedNews, both only while FragmentConfig reports ready.
 */
package com.vellafen.apiimpl.news.data.model.impl

import android.content.Context
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.AdLifecycleListener
import com.vellafen.api.ad.model.NativeViewBundle
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.filecache.AppContext
import com.vellafen.api.filecache.PrefsStore
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Resource
import com.vellafen.apiimpl.news.data.model.NewsDataSource
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0
import o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo

/**
 * 百度新闻广告数据源
 */
class NewsBaiduImpl : NewsDataSource {

    /**
     * Runs on every construction, before any request is made, and sets the
     * MobadsPermissionSettings flags that allow the SDK to read the device ID and the app list.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
         * create only one NewsBaiduImpl.
         */
        private val instanceLazy = lazy { NewsBaiduImpl() }
        val instance: NewsBaiduImpl
            get() = instanceLazy.value

        /**
         * Only the second element is read in this class; loadDefaultNews passes it to loadNews as
         * the channel name.
         */
        private val sdkKeyPair: StringPair = StringPair(
            oooO0Ooo.oO00oOo0(byteArrayOf(), 255),
            oO00oOo0.oO00oOo0(byteArrayOf(), 194)
        )

        /**
         * Keyed by channel; each list is held only weakly, so once nothing else references it the
         * garbage collector may clear it and getCachedNews then yields null for that channel.
         */
        private val newsCache = hashMapOf<String, WeakReference<List<AdDetail>?>>()

        /**
         * Runs once, when the companion is first initialised; the returned value is discarded.
         */
        init {
            oO00oOo0.oO00oOo0(byteArrayOf(), 184)
        }
    }

    override suspend fun loadDefaultNews(
        page: Int,
    ): Resource<List<AdDetail>> {
        // Because loadNews parses the channel name as an Int, a non-numeric value here ends up
        // requesting channel 1022.
        return loadNews(sdkKeyPair.second, page)
    }

    /**
     * Returns null in three cases: FragmentConfig is not ready, nothing was cached under
     * channelName, or the weakly held list has already been collected.
     */
    override suspend fun getCachedNews(channelName: String): List<AdDetail>? {
        var items: List<AdDetail>? = null
        if (FragmentConfig.getInstance().ready) {
            val cached = newsCache[channelName]?.get()
            items = cached
        }
        return items
    }

    /**
     * Checks run in a fixed order and the first that fails returns a failure: no currentResult,
     * then a result for which matchesState(1) is false, then an empty adType. Only when all three
     * pass does it call loadAds, with adType as the identifier for NativeCPUManager and
     * channelName parsed as the channel ID.
     */
    override suspend fun loadNews(channelName: String, page: Int): Resource<List<AdDetail>> =
        withContext(Dispatchers.IO) {
            when (val info = FragmentConfig.getInstance().currentResult) {
                null -> Resource.failure(
                    msg = oO00oOo0.oO00oOo0(byteArrayOf(), 74)
                )

                else -> {
                    when {
                        !info.matchesState(1) -> Resource.failure(
                            msg = oooO0Ooo.oO00oOo0(byteArrayOf(), 177)
                        )

                        else -> {
                            var type = info.adType
                            when {
                                type.isEmpty() -> Resource.failure(
                                    msg = oO00oOo0.oO00oOo0(byteArrayOf(), 20)
                                )

                                else -> {
                                    // toIntOrNull gives null for non-numeric or out-of-range text,
                                    // so "1001" requests channel 1001 while "news" or
                                    // "99999999999" both fall back to 1022.
                                    var id = channelName.toIntOrNull() ?: 1022
                                    loadAds(
                                        page, type, id
                                    )
                                }
                            }
                        }
                    }
                }
            } ?: Resource.failure(msg = oooO0Ooo.oO00oOo0(byteArrayOf(), 38))
        }


    /**
     * Stores the list only when FragmentConfig is ready and data is non-null, and returns true
     * only in that case. A later call for the same channelId replaces the earlier entry, and
     * because the entry is weak a true result does not guarantee a later cache hit.
     */
    override suspend fun cacheNews(
        channelId: String,
        data: List<AdDetail>?,
    ): Boolean {
        var success = false
        when {
            !FragmentConfig.getInstance().ready -> {}
            data == null -> {}

            else -> {
                newsCache[channelId] = WeakReference(data)
                success = true
            }
        }
        return success
    }

    /**
     * Returns a fixed list: twelve pairs for type 0, eight for type 2, and an empty list for any
     * other type, always wrapped as success.
     */
    @Suppress("MagicNumber")
    override suspend fun getChannelList(
        type: Int,
    ): Resource<List<StringPair>> {
        var list = mutableListOf<StringPair>()
        when (type) {
            0 -> {
                list.add(
                    StringPair(
                        oO00oOo0.oO00oOo0(byteArrayOf(), 205), oO00oOo0.oO00oOo0(byteArrayOf(), 236)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 250), oooO0Ooo.oO00oOo0(byteArrayOf(), 153)
                    )
                )
                list.add(
                    StringPair(
                        oO00oOo0.oO00oOo0(byteArrayOf(), 96), oO00oOo0.oO00oOo0(byteArrayOf(), 158)
                    )
                )
                list.add(
                    StringPair(
                        oO00oOo0.oO00oOo0(byteArrayOf(), 207), oooO0Ooo.oO00oOo0(byteArrayOf(), 104)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 242), oO00oOo0.oO00oOo0(byteArrayOf(), 83)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 182), oooO0Ooo.oO00oOo0(byteArrayOf(), 69)
                    )
                )
                list.add(
                    StringPair(
                        oO00oOo0.oO00oOo0(byteArrayOf(), 219), oooO0Ooo.oO00oOo0(byteArrayOf(), 199)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 244), oO00oOo0.oO00oOo0(byteArrayOf(), 79)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 230), oooO0Ooo.oO00oOo0(byteArrayOf(), 120)
                    )
                )
                list.add(
                    StringPair(
                        oO00oOo0.oO00oOo0(byteArrayOf(), 78), oO00oOo0.oO00oOo0(byteArrayOf(), 209)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 172), oO00oOo0.oO00oOo0(byteArrayOf(), 27)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 155), oO00oOo0.oO00oOo0(byteArrayOf(), 186)
                    )
                )
            }

            2 -> {
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 15), oO00oOo0.oO00oOo0(byteArrayOf(), 149)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 86), oO00oOo0.oO00oOo0(byteArrayOf(), 38)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 37), oooO0Ooo.oO00oOo0(byteArrayOf(), 34)
                    )
                )
                list.add(
                    StringPair(
                        oO00oOo0.oO00oOo0(byteArrayOf(), 167), oooO0Ooo.oO00oOo0(byteArrayOf(), 202)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 238), oooO0Ooo.oO00oOo0(byteArrayOf(), 104)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 2), oO00oOo0.oO00oOo0(byteArrayOf(), 55)
                    )
                )
                list.add(
                    StringPair(
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 34), oooO0Ooo.oO00oOo0(byteArrayOf(), 218)
                    )
                )
                list.add(
                    StringPair(
                        oO00oOo0.oO00oOo0(byteArrayOf(), 189), oooO0Ooo.oO00oOo0(byteArrayOf(), 205)
                    )
                )
            }
        }

        return Resource.success(list)
    }

    /**
     * suspendCoroutine resumes with whatever AdLoadListener passes to its Consumer. The listener's
     * completed flag allows at most one delivery, which matters because resuming the same
     * continuation twice throws.
     */
    private suspend fun loadAds(
        page: Int, lid: String, nid: Int,
    ): Resource<List<AdDetail>> = suspendCoroutine { continuation ->
        val nativeCpuManager =
            NativeCPUManager(
                AppContext.context,
                lid,
                AdLoadListener(
                    Consumer(continuation::resume)
                )
            )

        // The request parameters, the timeout and the load are applied in this order, so the
        // request and timeout are already in place when loadAd starts.
        val requestBuilder =
            CPUAdRequest.Builder()
        requestBuilder.setDownloadAppConfirmPolicy(1)

        // The user ID comes from PrefsStore once it has been generated, so later requests reuse
        // the stored value instead of creating a new UUID.
        val deviceId = getOrGenerateDeviceId()
        requestBuilder.setCustomUserId(deviceId)

        val settings = FragmentConfig.getInstance()
        // fontScaleLevel 1 maps to LARGE and 2 to EXTRA_LARGE; any other value, including 0 or a
        // negative number, falls back to REGULAR.
        val fontSize =
            when (settings.fontScaleLevel) {
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
        requestBuilder.setLpFontSize(fontSize)

        nativeCpuManager.setRequestParameter(requestBuilder.build())
        // A request that has not finished after 5000 milliseconds is left to the SDK's timeout
        // handling.
        nativeCpuManager.setRequestTimeoutMillis(5000)

        nativeCpuManager.loadAd(page, nid, true)
    }

    /**
     * Declared inner so that onAdLoaded can call the outer instance's convertToAdItems.
     */
    private inner class AdLoadListener(
        private val callback: Consumer<Resource<List<AdDetail>>>,
    ) : NativeCPUManager.CPUAdListener {
        // 保证结果只回调一次
        private val completed = AtomicBoolean(false)

        override fun onLpCustomEventCallBack(params: HashMap<String, Any?>) {}

        /**
         * Every error is logged, but only the first terminal callback (error or load) resumes the
         * caller, with the SDK code and a fixed fallback text when message is null.
         */
        override fun onAdError(message: String?, code: Int) {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 55),
                oO00oOo0.oO00oOo0(byteArrayOf(), 252) + message + oooO0Ooo.oO00oOo0(byteArrayOf(), 2) + code
            )
            if (completed.compareAndSet(false, true)) {
                callback.accept(Resource.create(code, message ?: oooO0Ooo.oO00oOo0(byteArrayOf(), 149)))
            }
        }

        /**
         * Completion is claimed before the data is checked, so a null or empty result still ends
         * the suspended load, as a failure.
         */
        override fun onAdLoaded(data: List<IBasicCPUData>?) {
            if (!completed.compareAndSet(false, true)) return

            if (data.isNullOrEmpty()) {
                callback.accept(Resource.failure(msg = oO00oOo0.oO00oOo0(byteArrayOf(), 114)))
                return
            }

            // The converted list can be shorter than data, or even empty, because convertToAdItems
            // skips one item type while FragmentConfig.enabled is false; it is still returned as
            // success.
            val adItems = convertToAdItems(data)
            callback.accept(Resource.success(adItems))
        }

        override fun onExitLp() {
            LogTagHolder.log(
                oO00oOo0.oO00oOo0(byteArrayOf(), 252), oO00oOo0.oO00oOo0(byteArrayOf(), 233)
            )
        }

        override fun onDisLikeAdClick(code: Int, reason: String?) {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 94),
                oooO0Ooo.oO00oOo0(byteArrayOf(), 105) + code + oooO0Ooo.oO00oOo0(byteArrayOf(), 85) + reason
            )
        }

        override fun onVideoDownloadSuccess() {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 8),
                oooO0Ooo.oO00oOo0(byteArrayOf(), 44)
            )
        }

        override fun onVideoDownloadFailed() {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 75),
                oO00oOo0.oO00oOo0(byteArrayOf(), 239)
            )
        }
    }

    /**
     * One instance is created for each view registration. The lifecycle listener is looked up by
     * channelId (the bundle's adId) on first use and then reused for later events on the same
     * registration.
     */
    private class NativeStatusCallback(
        val context: Context,
        private val channelId: String,
        private val adData: AdDetail,
    ) : IBasicCPUData.CpuNativeStatusCB {
        private val adConfigLazy = lazy {
            FragmentConfig.getInstance().findEntry(channelId)
        }

        private val adConfig: AdLifecycleListener?
            get() = adConfigLazy.value

        /**
         * Only the action equal to one specific string is forwarded: items of type 4 trigger
         * onAdShow with a new AdEntity, and all other types trigger onAdPrepare with the AdDetail
         * itself. Every action, matching or not, is logged afterwards.
         */
        override fun onNotifyPerformance(action: String?) {
            if (action == oooO0Ooo.oO00oOo0(byteArrayOf(), 33)) {
                when (adData.type) {
                    4 -> {
                        adConfig?.onAdShow(
                            context, AdEntity(oO00oOo0.oO00oOo0(byteArrayOf(), 28))
                        )
                    }

                    else -> {
                        adConfig?.onAdPrepare(context, adData)
                    }
                }
            }
            LogTagHolder.log(
                oO00oOo0.oO00oOo0(byteArrayOf(), 252), oooO0Ooo.oO00oOo0(byteArrayOf(), 94) + action
            )
        }

        override fun onPermissionShow() {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 128), oO00oOo0.oO00oOo0(byteArrayOf(), 179)
            )
        }

        override fun onAdDownloadWindowShow() {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 77), oO00oOo0.oO00oOo0(byteArrayOf(), 120)
            )
        }

        override fun onPrivacyClick() {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 154), oooO0Ooo.oO00oOo0(byteArrayOf(), 227)
            )
        }

        override fun onPermissionClose() {
            LogTagHolder.log(
                oO00oOo0.oO00oOo0(byteArrayOf(), 92), oooO0Ooo.oO00oOo0(byteArrayOf(), 86)
            )
        }

        override fun onAdStatusChanged(description: String?, progress: Int) {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 12),
                oO00oOo0.oO00oOo0(byteArrayOf(), 179) + description + oO00oOo0.oO00oOo0(byteArrayOf(), 166) + progress
            )
        }

        override fun onPrivacyLpClose() {
            LogTagHolder.log(
                oooO0Ooo.oO00oOo0(byteArrayOf(), 237), oO00oOo0.oO00oOo0(byteArrayOf(), 240)
            )
        }

        fun getChannelId(): String = channelId
    }

    /**
     * Maps SDK items to AdDetail in their original order. A null or empty input gives an empty
     * list.
     */
    private fun convertToAdItems(data: List<IBasicCPUData>?): List<AdDetail> {
        val adItems = arrayListOf<AdDetail>()

        when {
            data.isNullOrEmpty() -> {}
            else -> {
                for (e in data) {
                    LogTagHolder.log(
                        oO00oOo0.oO00oOo0(byteArrayOf(), 10),
                        oO00oOo0.oO00oOo0(byteArrayOf(), 251) + e.getTitle() +
                            oO00oOo0.oO00oOo0(byteArrayOf(), 214) + e.getType()
                    )

                    val type = e.getType()

                    // Items of this one SDK type are left out entirely while
                    // FragmentConfig.enabled is false.
                    if (type == oO00oOo0.oO00oOo0(byteArrayOf(), 169) &&
                        !FragmentConfig.getInstance().enabled
                    ) {
                        continue
                    }

                    // SDK fields are copied into differently named properties, for example getDesc
                    // into deeplink, getUpdateTime into description and getBrandName into iconUrl,
                    // so readers of AdDetail must use these pairings.
                    val ad = AdDetail()
                    ad.title = e.getTitle()
                    ad.deeplink = e.getDesc()
                    ad.label = e.getAuthor()
                    ad.description = e.getUpdateTime()
                    ad.url = e.getContentClickUrl()
                    ad.channel = oooO0Ooo.oO00oOo0(byteArrayOf(), 31)
                    ad.enabled = e.isNeedDownloadApp()
                    ad.subtitle = e.getBaiduLogoUrl()
                    ad.iconUrl = e.getBrandName()
                    // Views are registered later, when the UI passes a NativeViewBundle; a null
                    // bundle is ignored. The lambda captures both the SDK item and this AdDetail.
                    ad.listener = Consumer { bundle ->
                        bundle?.let { registerInteractionViews(e, ad, it) }
                    }

                    // One SDK type becomes type 3 with the single thumbnail as its only tag.
                    // Another becomes type 4 with the large images, or the small images when there
                    // are none. Anything else becomes type 1 if any picture exists and type 0
                    // otherwise.
                    when (type) {
                        oooO0Ooo.oO00oOo0(byteArrayOf(), 198) -> {
                            ad.type = 3
                            ad.tags = listOf(e.getThumbUrl())
                        }

                        oO00oOo0.oO00oOo0(byteArrayOf(), 199) -> {
                            ad.type = 4
                            val tags = when {
                                e.getImageUrls().isNullOrEmpty() -> e.getSmallImageUrls()
                                else -> e.getImageUrls()
                            }
                            ad.tags = tags
                        }

                        else -> {
                            val picArr = when {
                                e.getImageUrls().isNullOrEmpty() -> e.getSmallImageUrls()
                                else -> e.getImageUrls()
                            }

                            // A null list counts as size 0: three image URLs give type 1, while no
                            // images and null small images give type 0 with null tags.
                            val isPicAd = (picArr?.size ?: 0) > 0
                            ad.tags = picArr
                            ad.type = when {
                                isPicAd -> 1
                                else -> 0
                            }
                        }
                    }

                    adItems.add(ad)
                }
            }
        }

        return adItems
    }

    /**
     * Hands the bundle's anchor, click and exposure views to the SDK item. The anchor view's
     * context and the bundle's adId are used to build the status callback.
     */
    private fun registerInteractionViews(
        data: IBasicCPUData, content: AdDetail, interactionData: NativeViewBundle,
    ) {
        data.registerViewForInteraction(
            interactionData.anchorView,
            interactionData.clickViews,
            interactionData.exposureViews,
            NativeStatusCallback(
                interactionData.anchorView.context,
                interactionData.adId,
                content
            )
        )
    }

    /**
     * Returns the stored ID when it is non-empty. Otherwise it builds a new one from a random UUID
     * string with one substring removed, keeps the first 16 characters and writes that to
     * PrefsStore before returning it.
     */
    private fun getOrGenerateDeviceId(): String {
        var device = PrefsStore.getString(oooO0Ooo.oO00oOo0(byteArrayOf(), 242))
        when {
            device.isNotEmpty() -> {}

            else -> {
                device = UUID.randomUUID()
                    .toString().replace(oooO0Ooo.oO00oOo0(byteArrayOf(), 152), "")
                    .substring(0, 16)

                PrefsStore.putValue(
                    oooO0Ooo.oO00oOo0(byteArrayOf(), 243), device
                )
            }
        }

        return device
    }
}
