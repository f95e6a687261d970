/*
 * Contract a loader offers to its scheduler: the item, a priority and a timeout, plus calls to
 * update status, bind a loaded result and start loading.
 */
package com.vellafen.apiimpl.ad.loader.callback

import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.apiimpl.ad.entity.AdResult
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdLoadListener {
    val source: AdItem
    val priority: Int
    val timeout: Int

    /**
     * 更新状态
     */
    fun notifyStatus(status: AdStatus, extra: String = "")

    /**
     * 绑定AD
     */
    fun bindAd(result: AdResult?)

    /**
     * 开始拉取
     */
    fun startLoad()

}
