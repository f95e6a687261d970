package com.dn.vi.app.cm.utils.app

import android.content.Context

object AppInfoUtils {

    fun getAppLabel(context: Context): CharSequence =
        context.applicationInfo.loadLabel(context.packageManager)

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
