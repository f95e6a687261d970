package com.dn.vi.app.cm.config

import android.content.pm.PackageManager
import android.os.Bundle
import com.dn.vi.app.base.context.AppContextHolder

/**
 * The app's build configuration, read from the application's meta-data.
 */
object ConfigManager {

    private const val CHANNEL_KEY = "CHANNEL"

    fun getChannelKey(): String = CHANNEL_KEY

    private const val WORK_DISABLED_KEY = "WORK_DISABLED"

    fun getConfig(): String = WORK_DISABLED_KEY

    private const val AD_FILTER_OFF_KEY = "AD_FILTER_OFF"

    fun getKey(): String = AD_FILTER_OFF_KEY

    /** The build switches the given feature off. */
    fun isDisabled(key: String): Boolean = metaData()?.getBoolean(key, false) ?: false

    /** The build switches the given feature on. */
    fun isEnabled(key: String): Boolean = metaData()?.getBoolean(key, false) ?: false

    fun getString(key: String): String? = metaData()?.get(key)?.toString()

    private fun metaData(): Bundle? {
        val context = AppContextHolder.getContext()
        return context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    }
}
