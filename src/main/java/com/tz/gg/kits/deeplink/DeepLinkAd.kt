package com.tz.gg.kits.deeplink

/**
 * The ad positions that a deep link may open, by the position named in its path.
 */
enum class DeepLinkAd(val position: String)
