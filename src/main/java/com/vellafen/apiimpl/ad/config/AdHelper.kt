/*
 * Maps ad-platform parameters (ADParam) onto the app's ad entities and tracks their lifecycle.
 * canShow asks the shared cache whether an item is allowed, describe builds a one-line text of a
 * parameter, and reportStatus logs a status and moves the parameter into the matching state.
 * applyExtras links a loaded parameter to its AdEntity in both directions, using toAdSource to
 * turn the platform name into an AdSource.
 */
package com.vellafen.apiimpl.ad.config

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.brilavan.ad.common.ADParam

object AdHelper {

    init {
        // 解码调用，结果不使用
        StringDecryptor.decode(byteArrayOf(), 182)
    }

    fun canShow(entity: AdItem): Boolean {
        // Returns false when the cache has no current item list; otherwise the list's isType check
        // decides.
        return AdCacheManager.instance.currentItemList()?.isType(entity) ?: false
    }

    fun describe(param: ADParam?): String {
        // A null parameter gives a fixed text. Otherwise the fields are joined with labels in a
        // fixed order: positionName, type, strategyName, platformName, id, ecpm.
        return if (param == null) ByteDecoder.decode(byteArrayOf(), 105) else ByteDecoder.decode(byteArrayOf(), 20) + param.positionName +
                StringDecryptor.decode(byteArrayOf(), 195) + param.type +
                ByteDecoder.decode(byteArrayOf(), 29) + param.strategyName +
                StringDecryptor.decode(byteArrayOf(), 95) + param.platformName +
                ByteDecoder.decode(byteArrayOf(), 42) + param.id +
                ByteDecoder.decode(byteArrayOf(), 215) + param.ecpm
    }

    fun reportStatus(adParam: ADParam, status: AdStatus) {
        AdSlotName.AD.i(
            StringDecryptor.decode(byteArrayOf(), 13),
            ByteDecoder.decode(byteArrayOf(), 181) + status
        )
        // Only these three statuses change the parameter's state; any other status is just logged.
        when (status) {
            AdStatus.SHOW_SUCCESS -> adParam.setStatusOpened()
            AdStatus.LOAD_SUCCESS -> adParam.setStatusLoadSuccess()
            AdStatus.CLOSE -> adParam.setStatusClosed()
            else -> {}
        }
    }


    /**
     * ADParam信息copy至AdEntity，AdEntity的扩展信息写回ADParam
     */
    fun applyExtras(adSource: ADParam?, result: AdEntity) {
        // A null source leaves the entity untouched, and its extras are not written anywhere.
        if (adSource != null) {
            result.source = adSource.toAdSource()
            // The parameter's ecpm becomes the entity's sort order.
            result.sortOrder = adSource.ecpm
            // Each extra is written back under the same key; null extras skip this step.
            result.extras?.forEach {
                adSource.setExtraInfo(it.key, it.value)
            }
        }
    }

    /**
     * Works on a nullable receiver. A null parameter or platform name matches no branch, since a
     * case-insensitive compare with null is false, so it yields UNKNOWN. Branches are tried in
     * order and the first match wins.
     */
    fun ADParam?.toAdSource(): AdSource {
        val platform = this?.platformName
        return when {
            StringDecryptor.decode(byteArrayOf(), 178).equals(platform, true) ->
                AdSource.GDT
            StringDecryptor.decode(byteArrayOf(), 120).equals(platform, true) ->
                AdSource.HEAD_LINE
            ByteDecoder.decode(byteArrayOf(), 87).equals(platform, true) ->
                AdSource.KUAISHOU
            StringDecryptor.decode(byteArrayOf(), 213).equals(platform, true) ->
                AdSource.TOPON
            ByteDecoder.decode(byteArrayOf(), 201).equals(platform, true) ->
                AdSource.BAIDU
            ByteDecoder.decode(byteArrayOf(), 43).equals(platform, true) ->
                AdSource.SIGMOB
            StringDecryptor.decode(byteArrayOf(), 220).equals(platform, true) ->
                AdSource.MTG
            else ->
                AdSource.UNKNOWN
        }
    }
}
