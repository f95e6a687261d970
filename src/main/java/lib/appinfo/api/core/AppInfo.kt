package lib.appinfo.api.core

import android.app.Activity
import android.content.Context
import com.dn.vi.app.cm.live.LiveValue

/**
 * The app's identity and hooks that the proxy and the SDKs read.
 */
interface AppInfo {
    val userId: String
    val subChannel: String
    val channel: String
    val appName: String
    val appVersion: String
    val packageName: String
    val buildType: String
    val logLevel: Int
    val errorCode: Int
    val environment: Int
    val region: String

    fun getAgreedLiveData(): LiveValue<Boolean>
    fun getFlags(): AppFlags
    fun getLaunchMode(): Int
    fun getAppId(): String
    fun getAppSecret(): String
    fun getAppToken(): String
    fun getOaid(): String
    fun setCallback(callback: AppInfoCallback)
    fun onAppCreate()
    fun onActivityCreated(activity: Activity?)
    fun onActivityResumed(activity: Activity?)
    fun onActivityPaused(activity: Activity?)
    fun onBackground()
    fun init(context: Context)
    fun getPriority(): Int
}
