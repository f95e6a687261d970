/*
 * Sets up an Android application's startup: WorkManager in every process, then, in the main
 * process only, channel resolution, cache reset, proxy start, MMKV, pipe registration, lifecycle
 * tracking and a delayed background consent step. setupApp reads privacy agreement and the product
 * ID from subclass hooks and configures logging and error reporting. initApp relies on state that
 * setupApp and subclasses provide, such as the channel name, the proxy config and the pipe
 * callback. Subclasses supply the product ID, proxy config and pipe callback.
 */
package com.tz.gg.kits.delegate

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.o0OO00oO
import com.dn.vi.app.base.appcontext.BaseAppDelegate
import com.dn.vi.app.cm.config.ConfigManager
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.cm.sdk.SdkHelper
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.ProxyController
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.online.OnlineTimeWork
import com.tz.gg.appproxy.settings.ProxySettings
import com.tz.gg.appproxy.startup.StartupHelper
import com.tz.gg.kits.R
import com.vellafen.api.filecache.PrefsStore
import com.tz.gg.kits.delegate.ActivityTracker
import com.tz.gg.pipe.PipeRegistry
import com.tz.gg.pipe.provider.PipeProvider
import com.tz.gg.pipe.router.LoaderSource
import com.tz.gg.pipe.router.PluginLoader
import java.util.concurrent.Callable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.error.handler.ErrorListener
import sdk.error.handler.ErrorReporter
import shared.app.cache.store.cleanup.AppCleaner
import lib.appinfo.api.core.AppInfo
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * 默认AppDelegate实现
 */
abstract class DefaultAppDelegate(application: Application) :
    BaseAppDelegate(application), PipeProvider {

    /**
     * Filled in setupApp from the pipe callback's isAgreed flag and handed to ProxyController;
     * protected so subclasses can read it.
     */
    protected var privacyAgreed = false

    init {
        ByteDecoder.decode(byteArrayOf(), 217)
    }

    /**
     * A subclass may preset this; initApp only fills it when it is still empty.
     */
    var channelName: String = ""

    /**
     * WorkManager.initialize throws if called twice in one process, so this must run once per
     * process and before any WorkManager.getInstance call.
     */
    override fun initApp(processName: String, isSubProcess: Boolean) {
        val application = getApplication()

        // 初始化WorkManager
        WorkManager.initialize(
            application,
            Configuration.Builder()
                .setTaskExecutor(o0OO00oO())
                .build()
        )

        // Sub-processes stop here, so everything below runs only in the main process.
        if (isSubProcess) {
            return
        }

        // 初始化通道名称
        if (channelName.isNullOrEmpty()) {
            // Fallback chain: keep a preset value, else use the string resource, else the decoded
            // default on the next check.
            channelName = getApplication().getString(R.string.tz_channel_name)
        }
        if (channelName.isNullOrEmpty()) {
            channelName = ByteDecoder.decode(byteArrayOf(), 224)
        }

        ByteDecoder.decode(byteArrayOf(), 190)

        // When the proxy is already ready the cleaner is wiped and reset. Otherwise the stored
        // value is compared with the channel and, on mismatch, the preferences file is wiped.
        val appProxyReady = ProxyController.isReady()

        // 检查已存储的值是否与通道名称不同，如果不同则清除缓存
        if (appProxyReady) {
            // appproxy已经初始化成功，不需要检查
            AppCleaner.clearAll()
            AppCleaner.reset()
        } else {
            val storedValue = AppProxy.getStoredValue()
            // With SharedPreferences.Editor, clear() is applied before the puts regardless of call
            // order, so the file ends holding just these two keys, as "" and 0.
            if (storedValue != channelName) {
                AppLogger.info(ByteDecoder.decode(byteArrayOf(), 131) + storedValue + ByteDecoder.decode(byteArrayOf(), 21) + channelName)
                // 清除已存储的状态
                getApplication().getSharedPreferences(
                    ByteDecoder.decode(byteArrayOf(), 250),
                    Context.MODE_PRIVATE
                )
                    .edit()
                    .putString(ByteDecoder.decode(byteArrayOf(), 40), "")
                    .putInt(ByteDecoder.decode(byteArrayOf(), 243), 0)
                    .clear()
                    .apply()
            }
        }

        StringDecryptor.decrypt(byteArrayOf(), 207)

        AppCleaner.setup(getApplication())
        OnlineTimeWork.enqueue(getApplication(), 0L)

        StringDecryptor.decrypt(byteArrayOf(), 122)

        // 根据配置选择带回调的启动方式
        if (ProxySettings.getInstance().isEnabled()) {
            // Both branches get the same config and channel, so channelName must be resolved
            // before this point.
            AppProxy.startAppWithCallback(getApplication(), getProxyConfig(), channelName)
        } else {
            AppProxy.startApp(getApplication(), getProxyConfig(), channelName)
        }

        // 初始化启动模块
        StartupHelper.start(getApplication())

        // Initializing only when no root directory is set avoids repeating an earlier MMKV
        // initialization.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(getApplication())
            AppLogger.info(StringDecryptor.decrypt(byteArrayOf(), 210))
        } else {
            AppLogger.info(ByteDecoder.decode(byteArrayOf(), 158))
        }

        // 注册Pipe服务
        val pipeRegistry = PipeRegistry
        pipeRegistry.register(ByteDecoder.decode(byteArrayOf(), 131))

        // 设置SdkHelper
        SdkHelper.setup(getApplication())
        // This is a snapshot of readiness at this moment and is not refreshed here.
        SdkHelper.ready = ProxyController.isReady()

        // 注册Activity生命周期回调
        val appLifecycleCallbacks = AppLife()
        // The same AppLife instance is kept so the background coroutine below can call
        // runConfigTask on it.
        getApplication().registerActivityLifecycleCallbacks(appLifecycleCallbacks)


        // 设置安装时间
        if (!isSubProcess) {
            // Any stored value under 1000 counts as unset. For example, 0 is replaced by the
            // current time, while a real timestamp from an earlier launch is kept.
            if (PrefsStore.getLong(KEY_INSTALL_TIME) < 1000L) {
                PrefsStore.putValue(KEY_INSTALL_TIME, System.currentTimeMillis())
            }
            pipeRegistry.register(ByteDecoder.decode(byteArrayOf(), 160))
            // After a 3-second delay, runConfigTask runs on GlobalScope's default dispatcher, then
            // initProxy runs on IO. Exceptions from initProxy are logged so the timing line still
            // prints.
            GlobalScope.launch {
                delay(3000L)
                val TAG = StringDecryptor.decrypt(byteArrayOf(), 79)
                val startTime = System.currentTimeMillis()
                // 执行配置任务
                appLifecycleCallbacks.runConfigTask()
                // 切换调度器初始化服务并等待完成
                withContext(Dispatchers.IO) {
                    try {
                        initProxy()
                    } catch (e: Exception) {
                        AppLogger.logException(e, ByteDecoder.decode(byteArrayOf(), 119))
                    }
                }
                // Measured from after the delay. For example, a start at 10000 and an end at 10450
                // gives cost 450.
                val cost = System.currentTimeMillis() - startTime
                AppLogger.getLogger(StringDecryptor.decrypt(byteArrayOf(), 121))
                    .info("[" + TAG + ByteDecoder.decode(byteArrayOf(), 36) + cost + StringDecryptor.decrypt(byteArrayOf(), 68))
            }
        }
        // 启动实时更新功能
        OnlineConfig.startRealTimeUpdate()

        ActivityTracker.instance.register(getApplication())

    }

    /**
     * Called only from the background coroutine on the IO dispatcher.
     */
    private fun initProxy() {
        AppProxy.handleConsent()
    }

    /**
     * Hands the subclass's pipe callback to the plugin loader.
     */
    override fun registerPipe() {
        PluginLoader.getInstance().withLoader(getPipeCallback())
    }

    override fun setupApp() {
        super.setupApp()
        privacyAgreed = getPipeCallback().isAgreed
        // The context is supplied through a Callable, so ProxyController fetches it only when it
        // needs it.
        ProxyController.setContextProvider(Callable<Context> { getApplication() })
        ProxyController.setPrivacyAgreed(privacyAgreed)
        var channel = ConfigManager.getString(ConfigManager.getChannelKey())
        val productId = getProductId()
        // With productId "p1" and channel "c2", the result is "p1", the separator, then "c2". An
        // empty config channel yields just "p1".
        channel = if (channel.isNullOrEmpty()) productId else productId + StringDecryptor.decrypt(byteArrayOf(), 138) + channel
        AppLogger.initLogger(getApplication(), channel, ProxyController.isReady())
        AppLogger.productId = productId
        AppLogger.setPrefix(ByteDecoder.decode(byteArrayOf(), 136))
        // 设置异常处理回调
        ErrorReporter.setListener(InitErrorListener())
    }

    /**
     * A null errorType is replaced by a decoded default before logging. The exception is passed on
     * as received, possibly null.
     */
    class InitErrorListener : ErrorListener {
        override fun onError(errorType: String?, exception: Exception?) {
            AppLogger.logError(errorType ?: ByteDecoder.decode(byteArrayOf(), 192))
            AppLogger.logException(exception, StringDecryptor.decrypt(byteArrayOf(), 152))
        }
    }

    /**
     * Used both as the logger's product ID and as the prefix of the logger channel in setupApp.
     */
    abstract fun getProductId():String

    /**
     * 获取代理配置（由子类实现）
     */
    abstract fun getProxyConfig(): AppInfo

    /**
     * 获取Pipe回调（由子类实现）
     */
    abstract fun getPipeCallback(): LoaderSource

    override fun shutdown() {
        ByteDecoder.decode(byteArrayOf(), 150)
        super.shutdown()
    }

    override fun attachContext(base: Context) {
        ByteDecoder.decode(byteArrayOf(), 167)
        super.attachContext(base)
    }

    companion object {
        /**
         * Key under which PrefsStore keeps the first-launch timestamp checked in initApp.
         */
        const val KEY_INSTALL_TIME = "install_time"

        init {
            StringDecryptor.decrypt(byteArrayOf(), 159)
        }
    }
}
