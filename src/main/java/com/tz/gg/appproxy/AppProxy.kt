package com.tz.gg.appproxy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.cxs.evnonex.base.state.FlagStore
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AdConfig
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.biz.ad.entity.ad.AdItemList
import com.vellafen.api.media.Resource
import com.tz.gg.kits.delegate.DefaultAppDelegate
import com.vellafen.api.filecache.PrefsStore
import lib.appinfo.api.core.AppInfo
import java.util.concurrent.Callable

/**
 * The app proxy: started with the app's info and channel; keeps the channel it was last started with.
 */
object AppProxy {

    private const val PREFS = "app_proxy"
    private const val KEY_CHANNEL = "channel"

    val instance: AppProxy
        get() = this

    @Volatile
    var isInitialized = false

    /** The proxy's flag ([isStateReady]): the launcher's tabs reload when it changes. */
    val flagStore = FlagStore(false)

    @Volatile
    var isStateReady = false
        set(value) {
            field = value
            flagStore.postValue(value)
        }

    /** The proxy's switch ([isStateReady]) and its changes. */
    fun isFlagEnabled(): Boolean = isStateReady

    fun getFlagEnabledLiveData(): LiveData<Boolean> = flagStore

    /** The first-install time that the app's delegate stores. */
    val storedTimestamp: Callable<Long>
        get() = Callable { PrefsStore.getLong(DefaultAppDelegate.KEY_INSTALL_TIME) }

    /** The proxy has been started ([startApp]). */
    fun isReady(): Boolean = isInitialized

    var channel: String = ""
        private set

    var appInfo: AppInfo? = null
        private set

    private var application: Application? = null

    val logger: Logger.AppLogger = Logger.getLogger("AppProxy")

    fun startApp(application: Application, appInfo: AppInfo, channel: String) {
        this.application = application
        this.appInfo = appInfo
        this.channel = channel
        application.unregisterActivityLifecycleCallbacks(ProxyHelper.getInstance())
        application.registerActivityLifecycleCallbacks(ProxyHelper.getInstance())
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_CHANNEL, channel)
            .apply()
        appInfo.init(application)
        isInitialized = true
    }

    fun startAppWithCallback(application: Application, appInfo: AppInfo, channel: String) {
        startApp(application, appInfo, channel)
        appInfo.onAppCreate()
    }

    /** The label of the application the proxy was started with. */
    fun getCachedAppName(): String = application?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }.orEmpty()

    fun getPackageName(): String = application?.packageName.orEmpty()

    fun getAppId(): String = appInfo?.getAppId().orEmpty()

    fun getAppVersion(): String = appInfo?.appVersion.orEmpty()

    /** The Android SDK level of the device. */
    fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()

    /** The app's user id. */
    fun getDelegateName(): String = appInfo?.userId.orEmpty()

    /** The device's OAID. */
    fun getDelegateLabel(): String = appInfo?.getOaid().orEmpty()

    /** The app's sub-channel. */
    fun getDelegateText(): String = appInfo?.subChannel.orEmpty()

    /** The ad-SDK config (the ad items) loaded by the ad cache, or null before it is loaded. */
    fun getAdEntity(): AdItemList? = AdCacheManager.instance.currentItemList()

    /** The ad settings of the online config. */
    fun getAdConfig(): AdConfig? = OnlineConfig.configOrDefault.msgConfig

    /** The state of the last load of the ad-SDK config. */
    fun getCurrentConfigState(): ConfigState = ConfigState(AdCacheManager.instance.getItemListLiveData().value)

    /** Forgets the state of the last load of the ad-SDK config, so that the next load's state is awaited. */
    fun clearStore() {
        AdCacheManager.instance.getItemListLiveData().postValue(null)
    }

    /** State of a load: neither success nor failure while none has ended. */
    class ConfigState(private val resource: Resource<*>?) {
        fun isSuccess(): Boolean = resource?.isSuccess == true

        fun isFailure(): Boolean = resource != null && !resource.isSuccess
    }

    /** The channel the proxy was last started with ("" before the first start). */
    fun getStoredValue(): String {
        val context = application ?: ProxyController.getContext() ?: return ""
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CHANNEL, "").orEmpty()
    }

    /** Counts the app's activities that are alive. */
    class ProxyHelper private constructor() : Application.ActivityLifecycleCallbacks {

        @Volatile
        var activeCount = 0
            private set

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activeCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            activeCount--
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        companion object {
            private val INSTANCE by lazy { ProxyHelper() }

            fun getInstance(): ProxyHelper = INSTANCE
        }
    }

    /** Runs the online config's pending update (a recent cached config is taken instead of a request). */
    fun runPendingStart() = OnlineConfig.update(false)

    /** Applies the user's privacy consent: the proxy is ready once it is given. */
    fun handleConsent() {
        ProxyController.setReady(ProxyController.isPrivacyAgreed())
    }
}
