/*
 * Pairs an optional ad value with its AdStatus and an id string.
 */
package com.vellafen.api.ads.view.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdResult<T>(
    val value: T?,
    val status: AdStatus,
    val id: String
)
