package com.mc.cpyr.lib_common.utils

/** The two models whose stats the coin popup sends. */
enum class Model {
    content,
    severTime
}

/**
 * The ad model that the coin popup reports under. Nothing in the tree fetches or sets another one,
 * so it stays at the first; [refresh] (after a rewarded ad) has no source to ask again.
 */
object BidRequestHelper {
    fun getModel(): Model = Model.content

    fun refresh() {}
}
