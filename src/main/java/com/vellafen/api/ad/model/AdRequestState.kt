/*
 * Tracks one ad request. The slot id and ad type are fixed, while token, ids, URLs and error text
 * are filled in as the request proceeds.
 */
package com.vellafen.api.ad.model

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * 请求上下文：保存请求链路状态与 Token 信息。
 */
class AdRequestState(
    val slotId:String,
    val adType: String
) {

    /**
     * Each of these starts as an empty string until the request chain sets it.
     */
    var token: String = ""

    var requestId: String = ""

    var sourceUrl: String = ""

    var errorMessage: String = ""

    var targetUrl: String = ""

    /**
     * 当前占位状态：1、2 或 0
     */
    val placementState: Int
        get() = when (slotId) {
            // Recomputed on every read. The first match wins, so a slot id equal to both values
            // yields 1.
            StringDecryptor.decrypt(byteArrayOf(), 217) -> 1
            ByteDecoder.decrypt(byteArrayOf(), 146) -> 2
            else -> 0
        }

    fun matchesState(state: Int): Boolean = placementState == state
}
