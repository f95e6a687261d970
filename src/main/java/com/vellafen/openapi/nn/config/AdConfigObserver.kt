/*
 * Turns each online configuration update into an AdRequestState and copies the news-ad settings
 * from the message config into FragmentConfig. It then stamps the state with app identity fields
 * from AppProxy and posts it as a success Resource on FragmentConfig.results. The instance is a
 * lazily created singleton, so all callers share the started flag. Only the first start() call
 * attaches the permanent observer. Every call registers the two event handlers again.
 */
package com.vellafen.openapi.nn.config

import androidx.lifecycle.Observer
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentRouter
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ad.model.AdRequestState
import com.vellafen.openapi.config.AdEventDispatcher
import com.vellafen.openapi.config.AdLifecycleHandler
import com.vellafen.openlib.crash.LogHelper
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.AppConfig
import com.tz.gg.appproxy.config.OnlineConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 在线参数
 */
class AdConfigObserver private constructor() {

    companion object {
        private val lazyInstance: AdConfigObserver by lazy {
            AdConfigObserver()
        }

        val instance: AdConfigObserver
            get() = lazyInstance

        init {
            ByteDecoder.decode(byteArrayOf(), 185)
        }
    }

    /**
     * Stops start() from adding a second observeForever observer. The flag is never reset, and the
     * observer is never removed.
     */
    private val started = AtomicBoolean(false)

    /**
     * 监听在线参数并注册监听器
     */
    fun start() {
        if (started.compareAndSet(false, true)) {
            OnlineConfig.configData.observeForever(Observer { config ->
                handleConfig(config)
            })
        }
        // This sits outside the guard, so every start() call registers both handlers again.
        registerListeners()
    }

    private fun handleConfig(config: AppConfig?) {
        // msg is null when the config is null or when msgConfig is null. In that case the elvis at
        // the end swaps in a fallback state with an empty appId. Otherwise msg is built from
        // msgConfig's sdkType and appId.
        val msg = if (config == null) {
            LogHelper.logInfo(
                StringDecryptor.decode(byteArrayOf(), 169),
                StringDecryptor.decode(byteArrayOf(), 218)
            )
            null
        } else {
            val messageConfig = config.msgConfig
            if (messageConfig != null) {
                // also returns the new state unchanged and applies the news settings on the way.
                // So FragmentConfig changes only when msgConfig is present.
                AdRequestState(messageConfig.sdkType, messageConfig.appId).also { adRequestState ->
                    FragmentConfig.instance.enabled = messageConfig.isUseNewsAd()
                    FragmentConfig.instance.mode = messageConfig.getNewsFirstAd()
                    FragmentConfig.instance.level = messageConfig.getNewsAdInterval()
                    // Font sizes 0, 1 and 2 pass through unchanged. Any other value, such as 5 or
                    // -1, becomes 1.
                    FragmentConfig.instance.setFontScale(when (messageConfig.getNewsFontSize()) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 1
                    })
                }
            } else {
                LogHelper.logInfo(
                    StringDecryptor.decode(byteArrayOf(), 190),
                    ByteDecoder.decode(byteArrayOf(), 131)
                )
                null
            }
        } ?: AdRequestState(StringDecryptor.decode(byteArrayOf(), 90), "")

        // msg can't be null here because of the fallback. The log shows only adType and
        // placementState, since the identity fields are set after this line.
        LogHelper.logInfo(
            ByteDecoder.decode(byteArrayOf(), 121),
            StringDecryptor.decode(byteArrayOf(), 136) + msg.adType + " " + msg.placementState
        )

        // Every posted state gets these five AppProxy values, the fallback state included.
        val appProxy = AppProxy
        msg.requestId = appProxy.getDelegateText()
        msg.errorMessage = appProxy.getAppVersion()
        msg.targetUrl = appProxy.channel
        msg.sourceUrl = appProxy.getCachedAppName()
        msg.token = appProxy.getAppId()

        //发送结果广播
        FragmentConfig.instance.results.postValue(Resource.success(msg))
        // postValue hands the state to the main thread later, so this check may run before
        // observers of results see it. If several updates are posted before delivery, LiveData
        // delivers only the latest one.
        FragmentRouter.getInstance().checkAvailable {
            LogTagHolder.log(
                ByteDecoder.decode(byteArrayOf(), 134),
                StringDecryptor.decode(byteArrayOf(), 181) + it
            )
        }
    }

    /**
     * 注册监听器
     */
    private fun registerListeners() {
        // Each call creates a new AdEventDispatcher and a new AdLifecycleHandler and registers
        // them under two different keys.
        FragmentConfig.instance.register(StringDecryptor.decode(byteArrayOf(), 5), AdEventDispatcher())
        FragmentConfig.instance.register(ByteDecoder.decode(byteArrayOf(), 240), AdLifecycleHandler())
    }
}
