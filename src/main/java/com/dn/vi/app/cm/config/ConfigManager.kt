package com.dn.vi.app.cm.config

import android.content.pm.PackageManager
import com.dn.vi.app.base.context.AppContextHolder

/**
 * The app's build configuration, read from the application's meta-data.
 */
object ConfigManager {

    private const val CHANNEL_KEY = "CHANNEL"

    fun getChannelKey(): String = CHANNEL_KEY

    fun getString(key: String): String? {
        val context = AppContextHolder.getContext()
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return metaData?.get(key)?.toString()
    }
}
