package com.vellafen.openlib.crash

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder

object ProcessUtils {
    /**
     * 判断应用是否在前台
     */
    fun isAppInForeground(): Boolean {
        val mContext = AppContextHolder.getApplication()
        getActivityManager().runningAppProcesses?.forEach {
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && it.processName == mContext.applicationInfo.processName
            ) {
                return true
            }
        }
        return false
    }

    fun killBackgroundApps(): Int {
        try {
            val activityManager = getActivityManager()
            val installedPackages = getInstalledThirdPartyPackages()
            // 只杀死第三方apk的后台进程
            if (installedPackages != null) {
                for (installedPackage in installedPackages) {
                    activityManager.killBackgroundProcesses(installedPackage.packageName)
                }
            }
            return installedPackages?.size ?: 3
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 3
    }

    fun getActivityManager(): ActivityManager {
        return AppContextHolder.getApplication()
            .getSystemService(StringDecryptor.decrypt(byteArrayOf(), 232)) as ActivityManager
    }

    /**
     * 获取已安装的第三方应用（不含系统应用、已停止的应用和自身）
     */
    fun getInstalledThirdPartyPackages(): List<PackageInfo>? {
        val packageManager = AppContextHolder.getApplication().packageManager ?: return null
        val packages = packageManager.getInstalledPackages(0)
        val packageList = mutableListOf<PackageInfo>()
        for (installedPackage in packages) {
            val flags = installedPackage.applicationInfo.flags
            val isSystemApp = flags and ApplicationInfo.FLAG_SYSTEM != 0
            val isUpdatedSystemApp = flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
            if (isSystemApp || isUpdatedSystemApp || flags and ApplicationInfo.FLAG_STOPPED != 0
                || installedPackage.packageName == AppContextHolder.getApplication().packageName
            ) {
                continue
            }
            packageList.add(installedPackage)
        }
        return packageList
    }

}
