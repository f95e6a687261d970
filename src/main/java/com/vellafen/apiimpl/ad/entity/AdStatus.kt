package com.vellafen.apiimpl.ad.entity

/**
 * The state of an ad inside the ad loader: its load, then its show.
 */
enum class AdStatus {
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    SHOW_FAILED,
    REWARD,
    CLICK,
    CLOSE,
    ERROR;

    /** The state the ad API reports for this one, or null for a state it does not report. */
    fun toApiStatus(): com.vellafen.api.biz.ad.entity.ad.AdStatus? {
        return when (this) {
            LOAD_END -> com.vellafen.api.biz.ad.entity.ad.AdStatus.NORMAL
            SHOW_SUCCESS -> com.vellafen.api.biz.ad.entity.ad.AdStatus.SHOW_SUCCESS
            REWARD -> com.vellafen.api.biz.ad.entity.ad.AdStatus.REWARD
            CLICK -> com.vellafen.api.biz.ad.entity.ad.AdStatus.CLICK
            CLOSE -> com.vellafen.api.biz.ad.entity.ad.AdStatus.CLOSE
            LOAD_FAILED, SHOW_FAILED, ERROR -> com.vellafen.api.biz.ad.entity.ad.AdStatus.ERROR
            else -> null
        }
    }
}
