package com.dn.vi.app.cm.utils.app

import android.content.Context
import android.graphics.drawable.Drawable

object AppInfoUtils {

    fun getAppLabel(context: Context): CharSequence =
        context.applicationInfo.loadLabel(context.packageManager)

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /** The label of an installed app, or its package name when it isn't installed. */
    fun getAppLabel(context: Context, packageName: String): CharSequence =
        runCatching { context.packageManager.getApplicationInfo(packageName, 0).loadLabel(context.packageManager) }
            .getOrDefault(packageName)

    /** The icon of an installed app, or null when it isn't installed. */
    fun getIcon(context: Context, packageName: String): Drawable? =
        runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()

    /** True when the app of [packageName] is installed (its package file is then a leftover). */
    fun isFirstImage(context: Context, packageName: String): Boolean =
        runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess
}
