package com.vellafen.api.biz.ad.entity.ad

/**
 * The state of an ad.
 */
enum class AdStatus {
    NORMAL,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR
}
