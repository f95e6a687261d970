/*
 * Converts dp values to pixels and reads the app's display name, both through the context held by
 * AppContextHolder.
 */
package com.mc.cpyr.lib_common.utils

import android.util.TypedValue
import com.dn.vi.app.base.context.AppContextHolder

object AppInfoHelper {

    /**
     * TypedValue scales dp by the display density, so 60 dp at density 2.0 becomes 120 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            AppContextHolder.getContext().resources.displayMetrics
        )
    }

    fun getAppName(): String {
        return try {   // 通过 PackageManager 获取
            val packageManager = AppContextHolder.getContext().packageManager
            val packageInfo = packageManager.getPackageInfo(AppContextHolder.getContext().packageName, 0)
            // labelRes is a string resource id; any failure during the lookup lands in the catch
            // and returns an empty string.
            val labelRes = packageInfo.applicationInfo.labelRes
            AppContextHolder.getContext().resources.getString(labelRes)

        } catch (e: Exception) {
            e.printStackTrace()
            "" // 获取失败返回空
        }
    }


}
