package com.vellafen.api.biz.ad.entity.ad

/**
 * The state an ad request reports.
 */
enum class AdStatus {
    ERROR
}
