package com.tz.gg.feed.pager

import com.tz.gg.zz.nfs.ads.NativeAdProvider

/*
 * The builders of a channel's page that AdRequestBuilder picks: each builds the task that fills the page
 * ([CallbackPayload]) with the channel's source and the listener of its load events. With the content SDK's app id
 * (ItemParams) the articles come from the SDK's feed of the channel, else (PageRequest) from the message server.
 */

/** What a page builder was given: the channel's request and the adapter of its event listener. */
abstract class PageBuilder<R : Any, H : Any> {
    protected lateinit var request: R
    protected lateinit var handler: H

    fun setParams(params: R) = apply { request = params }

    fun setRequest(request: R) = apply { this.request = request }

    fun setHandler(handler: H) = apply { this.handler = handler }

    protected fun sdkFeed(params: ItemParams) = NativeAdProvider(params.name, params.getContext(), params.source)
}

class BannerAdBuilder : PageBuilder<ItemParams, NonNullChecker>() {
    fun build(): AbstractCallback = object : AbstractCallback() {
        override fun onResult(result: CallbackPayload?) {
            result?.fill(sdkFeed(request), handler.check(AdEventLogger(request.name)))
        }
    }

    companion object {
        fun builder() = BannerAdBuilder()
    }
}

internal class SplashAdBuilder : PageBuilder<ItemParams, EventAdapter>() {
    fun build(): BaseConfig = object : BaseConfig() {
        override fun onResult(result: CallbackPayload?) {
            result?.fill(sdkFeed(request), handler.adapt(AppEventListener()))
        }
    }

    companion object {
        fun builder() = SplashAdBuilder()
    }
}

class InterstitialAdBuilder : PageBuilder<PageRequest, EventAdapter>() {
    fun build(): AbstractAdLoader = object : AbstractAdLoader() {
        override fun onResult(result: CallbackPayload?) {
            result?.fill(ChannelRepository(request.key), handler.adapt(AppEventListener()))
        }
    }

    companion object {
        fun builder() = InterstitialAdBuilder()
    }
}

internal class RewardAdBuilder : PageBuilder<PageRequest, NonNullChecker>() {
    fun build(): BaseSettings = object : BaseSettings() {
        override fun onResult(result: CallbackPayload?) {
            result?.fill(ChannelRepository(request.key), handler.check(AdEventLogger(request.key)))
        }
    }

    companion object {
        fun builder() = RewardAdBuilder()
    }
}
