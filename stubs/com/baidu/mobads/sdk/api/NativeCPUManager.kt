// Stand-in for the Baidu mobads content ("CPU") feed SDK, an outside ad/content service that is not served:
// only the members the news modules call. loadAd hands back a page of plain text articles made from the
// request (channel, page, count), from a worker thread a moment later, as the SDK's answer comes after its request;
// nothing is fetched.
package com.baidu.mobads.sdk.api

import android.content.Context
import android.view.View

object AppActivity {
    @JvmStatic
    fun canLpShowWhenLocked(show: Boolean) {}
}

object MobadsPermissionSettings {
    @JvmStatic
    fun setPermissionReadDeviceID(allow: Boolean) {}

    @JvmStatic
    fun setPermissionAppList(allow: Boolean) {}
}

enum class CpuLpFontSize { REGULAR, LARGE, EXTRA_LARGE, XX_LARGE }

class CPUAdRequest private constructor(val userId: String?) {
    class Builder {
        private var userId: String? = null
        fun setDownloadAppConfirmPolicy(policy: Int) = this
        fun setCustomUserId(id: String) = apply { userId = id }
        fun setLpFontSize(size: CpuLpFontSize) = this
        fun build() = CPUAdRequest(userId)
    }
}

class NativeCPUManager(context: Context, private val appId: String, private val listener: CPUAdListener) {

    interface CPUAdListener {
        fun onLpCustomEventCallBack(params: HashMap<String, Any?>)
        fun onAdError(message: String?, code: Int)
        fun onAdLoaded(data: List<IBasicCPUData>?)
        fun onExitLp()
        fun onDisLikeAdClick(code: Int, reason: String?)
        fun onVideoDownloadSuccess()
        fun onVideoDownloadFailed()
    }

    fun setRequestParameter(request: CPUAdRequest) {}

    fun setRequestTimeoutMillis(millis: Int) {}

    /** A page of [PAGE_SIZE] articles of the channel; a page below 1 is an error. */
    fun loadAd(page: Int, channelId: Int, refresh: Boolean) {
        Thread {
            Thread.sleep(ANSWER_DELAY_MILLIS)
            if (page < 1) {
                listener.onAdError("bad page $page", 400)
            } else {
                listener.onAdLoaded((1..PAGE_SIZE).map { Article(channelId, (page - 1) * PAGE_SIZE + it) })
            }
        }.start()
    }

    private class Article(private val channel: Int, private val index: Int) : IBasicCPUData {
        override fun getTitle() = "Channel $channel article $index"
        override fun getType() = "news"
        override fun getDesc() = ""
        override fun getAuthor() = "Channel $channel"
        override fun getUpdateTime() = ""
        override fun getContentClickUrl() = "about:blank"
        override fun isNeedDownloadApp() = false
        override fun getBaiduLogoUrl() = ""
        override fun getBrandName() = ""
        override fun getThumbUrl() = ""
        override fun getImageUrls() = emptyList<String>()
        override fun getSmallImageUrls() = emptyList<String>()
        override fun registerViewForInteraction(view: View, clickViews: List<View>, exposureViews: List<View>, cb: IBasicCPUData.CpuNativeStatusCB) {}
        override fun handleClick(view: View?) {}
        override fun onImpression(view: View) {}
    }

    companion object {
        const val PAGE_SIZE = 10
        private const val ANSWER_DELAY_MILLIS = 100L
    }
}
