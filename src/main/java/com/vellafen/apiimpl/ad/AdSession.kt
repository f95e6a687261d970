package com.vellafen.apiimpl.ad

import com.brilavan.ad.common.O00Oo0O
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.media.Consumer
import com.vellafen.api.ui.host.HostCallback
import com.vellafen.api.ui.host.ViewHost
import com.vellafen.api.ui.render.ViewFactory
import com.vellafen.apiimpl.ad.callback.AdEventReporter
import com.vellafen.apiimpl.ad.entity.AdContainer
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.apiimpl.ad.loader.callback.AdLoadTask
import com.vellafen.apiimpl.ad.view.NativeViewLoader

/**
 * One show of an ad in a host, which [AdApiImpl.startRequest] prepares.
 */
abstract class AbstractSession : HostCallback {

    abstract fun prepare(host: ViewHost, factory: ViewFactory?): Boolean
}

/**
 * Loads the ad of an item (the cached one when there is one) and shows it in the host; its states go to the consumer.
 */
internal class AdSession(
    private val adEntity: AdEntity,
    private val item: AdItem,
    private val consumer: Consumer<AdResult<AdEntity>>
) : AbstractSession() {

    private val container = AdContainer()
    private var task: AdLoadTask? = null

    private val reporter = object : AdEventReporter(item.id) {
        override fun onStatusChanged(state: AdStatus, msg: String) {
            state.toApiStatus()?.let { consumer.accept(AdResult(adEntity, it, msg)) }
        }
    }

    override fun prepare(host: ViewHost, factory: ViewFactory?): Boolean {
        if (host.activity == null && host.parent == null) {
            return false
        }
        container.setHost(host)
        adEntity.loader = factory
        task = AdLoadTask(adEntity, item) { status, message ->
            when (status) {
                AdStatus.LOAD_SUCCESS -> show(host, factory)
                AdStatus.ERROR -> reporter.reportError(message)
                else -> {}
            }
        }
        task?.startLoad()
        return true
    }

    // an ad in a view container is laid out through a template; a full-screen one the SDK opens over the activity
    private fun show(host: ViewHost, factory: ViewFactory?) {
        val param = task?.loadedAd?.getAdParam()
        if (host.activity == null && param != null) {
            NativeViewLoader(param).show(container, factory, reporter)
        } else {
            O00Oo0O.Oooo00o().open(item.id, container, reporter)
        }
    }

    override fun handleAction(viewHost: ViewHost, viewFactory: ViewFactory): Boolean {
        return prepare(viewHost, viewFactory)
    }

    override fun close() {
        task?.destroy()
        O00Oo0O.Oooo00o().close(item.id, reporter)
        container.clearHost()
    }
}
