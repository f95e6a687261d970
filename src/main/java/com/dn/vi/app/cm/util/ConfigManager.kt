package com.dn.vi.app.cm.util

import android.content.pm.PackageManager
import com.dn.vi.app.base.context.AppContextHolder

/**
 * Switches of the app's build, read from the application's meta-data.
 */
object ConfigManager {

    private const val KEY = "AD_FILTER_OFF"

    fun getKey(): String = KEY

    fun isEnabled(key: String): Boolean {
        val context = AppContextHolder.getContext()
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return metaData?.getBoolean(key, false) ?: false
    }
}
