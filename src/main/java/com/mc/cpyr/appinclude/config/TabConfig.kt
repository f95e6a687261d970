/*
 * Describes tab settings read from JSON, with counts under the keys aos and acs and an optional
 * item list under data, built through fromJson.
 */
package com.mc.cpyr.appinclude.config

import com.google.gson.annotations.SerializedName
import com.vellafen.api.filecache.JsonUtils as JsonUtil

/**
 * Tab 配置实体类
 */
data class TabConfig(
    @SerializedName("aos")
    val aosCount: Int = 0,
    @SerializedName("acs")
    val acsCount: Int = 0,
    @SerializedName("data")
    val items: List<TabItem>? = null
) {
    companion object {
        /**
         * 从 JSON 字符串构建 Tab 配置
         */
        fun fromJson(json: String): TabConfig? {
            // A null from the parser is returned as is.
            return JsonUtil.fromJson(json, TabConfig::class.java)
        }
    }
}
