package com.mc.cpyr.lib_common.utils

import android.util.TypedValue
import com.dn.vi.app.base.context.AppContextHolder

object AppInfoHelper {

    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            AppContextHolder.instance.appContext().resources.displayMetrics
        )
    }

    fun getAppName(): String {
        return try {   // 通过 PackageManager 获取
            val packageManager = AppContextHolder.instance.appContext().packageManager
            val packageInfo = packageManager.getPackageInfo(AppContextHolder.instance.appContext().packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            AppContextHolder.instance.appContext().resources.getString(labelRes)

        } catch (e: Exception) {
            e.printStackTrace()
            "" // 获取失败返回空
        }
    }


}
