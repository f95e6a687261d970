/*
 * Supplies a built-in AppInfo. App name, version and package name are read from the context held
 * by AppContextHolder. Channel, app id, secret and token are looked up through StringUtils with
 * decrypted keys. Every other value is a fixed constant. The callback and lifecycle hooks do
 * nothing, and init only posts a Resource with a decrypted message to the ad cache's item list
 * live data.
 */
package com.tz.gg.appproxy.appinfo.impl

import android.app.Activity
import android.content.Context
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.live.LiveValue
import com.dn.vi.app.cm.utils.StringUtils
import com.dn.vi.app.cm.utils.app.AppInfoUtils
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.media.Resource
import lib.appinfo.api.core.AppFlags
import lib.appinfo.api.core.AppInfo
import lib.appinfo.api.core.AppInfoCallback

class AppInfoImpl : AppInfo {

    /**
     * Starts false and is returned as-is by getAgreedLiveData; no code here changes it.
     */
    private val flagLiveData = LiveValue(false)

    /**
     * A single instance, returned by every getFlags call.
     */
    private val appFlags = DefaultAppFlags()

    /**
     * userId and subChannel are always empty strings.
     */
    override val userId: String
        get() = ""
    override val subChannel: String
        get() = ""

    /**
     * Recomputed on every read rather than cached, as are appName, appVersion and packageName.
     */
    override val channel: String
        get() = StringUtils.getString(AppContextHolder.getContext(), ByteDecoder.decode(byteArrayOf(), 252), StringDecryptor.decrypt(byteArrayOf(), 74))
    override val appName: String
        get() = AppInfoUtils.getAppLabel(AppContextHolder.getContext()).toString()
    override val appVersion: String
        get() = AppInfoUtils.getVersionName(AppContextHolder.getContext())
    override val packageName: String
        get() = AppContextHolder.getContext().packageName
    override val buildType: String
        get() = StringDecryptor.decrypt(byteArrayOf(), 76)

    override val logLevel: Int
        get() = 2

    override val errorCode: Int
        get() = -1
    override val environment: Int
        get() = 4
    override val region: String
        get() = ByteDecoder.decode(byteArrayOf(), 26)

    override fun getAgreedLiveData() = flagLiveData

    override fun getFlags(): AppFlags {
        return appFlags
    }

    override fun getLaunchMode(): Int {
        return 1
    }

    override fun getAppId(): String {
        return StringUtils.getString(AppContextHolder.getContext(), StringDecryptor.decrypt(byteArrayOf(), 135), "")
    }

    override fun getAppSecret(): String {
        return StringUtils.getString(AppContextHolder.getContext(), StringDecryptor.decrypt(byteArrayOf(), 151), "")
    }

    override fun getAppToken(): String {
        return StringUtils.getString(AppContextHolder.getContext(), StringDecryptor.decrypt(byteArrayOf(), 45), "")
    }

    /**
     * No OAID is provided; callers always get an empty string.
     */
    override fun getOaid(): String {
        return ""
    }

    override fun setCallback(callback: AppInfoCallback) {
    }

    override fun onAppCreate() {
    }

    override fun onActivityCreated(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onBackground() {
    }

    override fun init(context: Context) {
        // This is the only effect of init; the context argument is not used.
        AdCacheManager.instance.getItemListLiveData().postValue(Resource.create(message = StringDecryptor.decrypt(byteArrayOf(), 60)))
    }

    override fun getPriority(): Int {
        return 3
    }
}
