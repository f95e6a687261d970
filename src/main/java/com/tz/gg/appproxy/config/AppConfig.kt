/*
 * Holds the application configuration that ConfigApi.fetchAppConfig returns inside an ApiResponse.
 * Some fields are mapped by ConfigKey annotations and others by Gson names. hasData tells whether
 * any of the main sections arrived. fromCache is transient, so Gson neither writes nor reads it,
 * and it can be set directly.
 */
package com.tz.gg.appproxy.config

import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.AdCodeConfig
import com.tz.gg.appproxy.config.bean.AdConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.config.bean.ConfigKey
import com.tz.gg.appproxy.config.bean.ItemsBean
import com.tz.gg.appproxy.config.bean.ProxyConfig
import com.tz.gg.appproxy.config.bean.ProxyTabConfig
import com.tz.gg.appproxy.config.bean.WinMsg

class AppConfig {

    /**
     * The field: target puts ConfigKey on the backing field, so field reflection can find the
     * short key.
     */
    @field:ConfigKey("a")
    var appInfo: ProxyConfig? = null
        private set

    @field:ConfigKey("b")
    var userInfo: AppProxyConfig? = null
        private set

    @field:ConfigKey("c")
    var info: ProxyTabConfig? = null
        private set

    @field:ConfigKey("d")
    var device: ItemsBean? = null
        private set

    /** 服务器接口参数信息 */
    @SerializedName("params")
    var params: Map<String, String>? = null
        private set

    @SerializedName("winMsg")
    var winMsgs: List<WinMsg>? = null
        private set

    @SerializedName("msgCfg")
    var msgConfig: AdConfig? = null
        private set

    @SerializedName("novCfg")
    private var novelConfig: AdCodeConfig? = null

    /** The config was read from the local cache. */
    @Transient
    var fromCache = false

    fun setEnabled(b: Boolean) {}
    /**
     * True when any of userInfo, info, params or appInfo is non-null; device, winMsgs, msgConfig
     * and novelConfig are not checked, so a reply carrying only those counts as empty.
     */
    fun hasData(): Boolean {
        return userInfo != null || info != null || params != null || appInfo != null
    }
}
