package com.dn.vi.app.base.context

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

/**
 * Holds the application context from the start on.
 */
object AppContextHolder {

    private lateinit var context: Context

    fun setContext(context: Context) {
        this.context = context
    }

    fun getContext(): Context = context

    fun getApplication(): Application = context.applicationContext as Application

    fun getString(resId: Int): String = context.getString(resId)

    /** A string of the application's meta-data ("" when absent). */
    fun readString(key: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString().orEmpty()
    }
}
