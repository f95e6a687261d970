package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName

/**
 * Holds ad placement code IDs and an SDK app ID that Gson reads from JSON. Each field maps to the
 * key named in its SerializedName, and each field is an empty string when the key is absent.
 */
class AdCodeConfig {
    @SerializedName(value = "interstitialCodeId")
    private var interstitialCodeId: String = ""

    @SerializedName(value = "preAdCodeId")
    private var preAdCodeId: String = ""

    @SerializedName(value = "excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    @SerializedName(value = "bannerCodeId")
    private var bannerCodeId: String = ""

    @SerializedName(value = "minAdCodeId")
    private var minAdCodeId: String = ""

    @SerializedName(value = "sdkAppid")
    private var sdkAppId: String = ""
}
