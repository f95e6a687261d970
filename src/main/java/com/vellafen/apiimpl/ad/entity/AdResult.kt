package com.vellafen.apiimpl.ad.entity

import com.brilavan.ad.common.ADParam
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.apiimpl.ad.config.AdHelper

/**
 * One ad the SDK has loaded for an ad item.
 */
class AdResult(private val item: AdItem, private val param: ADParam) {

    /** The ad has been taken for a show. */
    var isUsed = false

    /** The SDK has closed the ad: it can no longer be shown. */
    val isExpired: Boolean
        get() = param.status == ADParam.ADItemStaus_Closed

    /** The ad's eCPM: the higher, the better the ad. */
    val priority: Int
        get() = param.ecpm

    fun getAdId(): String = item.id

    fun getAdParam(): ADParam = param

    fun release() {
        param.setStatusClosed()
    }

    fun summary(): String = item.toString() + AdHelper.describe(param)
}
