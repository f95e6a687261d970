package com.dn.vi.app.cm.config

import android.content.pm.PackageManager
import com.dn.vi.app.base.context.AppContextHolder

/**
 * The app's build configuration, read from the application's meta-data.
 */
object ConfigManager {

    private const val CHANNEL_KEY = "CHANNEL"

    fun getChannelKey(): String = CHANNEL_KEY

    private const val WORK_DISABLED_KEY = "WORK_DISABLED"

    fun getConfig(): String = WORK_DISABLED_KEY

    /** The build switches the given feature off. */
    fun isDisabled(key: String): Boolean {
        val context = AppContextHolder.getContext()
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return metaData?.getBoolean(key, false) ?: false
    }

    fun getString(key: String): String? {
        val context = AppContextHolder.getContext()
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return metaData?.get(key)?.toString()
    }
}
