package com.mc.cpyr.appinclude.config

import com.google.gson.annotations.SerializedName

/**
 * Tab 单个配置项
 */
data class TabItem(
    @SerializedName("t")
    val type: Int = -1,
    @SerializedName("n")
    val name: String? = null,
    @SerializedName("a")
    val action: Int = 0,
    @SerializedName("v")
    val value: Int = 0
)
