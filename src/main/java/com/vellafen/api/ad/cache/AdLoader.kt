package com.vellafen.api.ad.cache

import com.vellafen.api.ui.host.HostCallback
import com.vellafen.api.ui.host.ViewHost
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.media.Consumer

interface AdLoader {

    /**
     * 请求广告，加载完毕后拿到结果
     *
     * @param slot 广告位置
     * @param callback 结果回调
     */
    fun requestAd(slot: String, callback: Consumer<AdResult<AdEntity>>): Boolean

    /**
     * 启动对某个广告实体的请求
     *
     * @param entity 广告实体
     * @param host 宿主对象
     * @param callback 结果回调
     */
    fun startRequest(
        entity: AdEntity,
        host: ViewHost,
        callback: Consumer<AdResult<AdEntity>>
    ): HostCallback?

    /**
     * 广告是否已加载
     */
    fun isAdLoaded(slot: String): Boolean

    /**
     * 设置是否自动刷新
     */
    fun setAutoRefresh(enabled: Boolean): Boolean
}
