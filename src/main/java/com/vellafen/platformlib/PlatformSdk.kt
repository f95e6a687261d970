/*
 * Sets up the ad, image and config services once per process and offers them through a lazily
 * created singleton. The main path is initWithContext: it runs initialize with the application
 * context, registers the ad-parameter and config callbacks, builds a config object and hands it to
 * o0O0OooO.o00O000, then stores the app proxy in ConfigHolder. ConfigCallback receives the results
 * of config fetches and passes a success flag for ad and reward configs on to ConfigHelper.
 */
package com.vellafen.platformlib

import android.app.Application
import android.content.Context
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ad.cache.ConfigHolder
import com.vellafen.api.filecache.LogTagProvider
import com.vellafen.api.ui.image.ImageLoader
import com.vellafen.apiimpl.ad.AdActivityTracker
import com.vellafen.apiimpl.ad.AdApiImpl
import com.vellafen.apiimpl.ad.config.ConfigHelper
import com.vellafen.apiimpl.image.GlideImageLoader
import com.vellafen.apiimpl.ad.entity.AdEventLogger
import com.tz.gg.appproxy.ProxyController
import com.brilavan.ad.common.ADManager
import com.brilavan.core.kinetic.api.Constant.CFGCODE
import com.brilavan.core.kinetic.api.Constant.CFGTYPE
import com.brilavan.core.kinetic.api.o0O0OooO
import com.brilavan.core.kinetic.api.oO00oOo0
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 平台级 SDK 入口
 *
 * 负责广告与配置相关 SDK 的初始化，对外提供统一出口。
 */
class PlatformSdk private constructor() {
    /**
     * Guards initialize so that its setup runs at most once for the lifetime of this instance.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * 基础初始化，只会执行一次。
     *
     * @param application 当前应用的 [Application] 实例。
     */
    fun initialize(application: Application) {
        // compareAndSet lets only the first caller, even across threads, run the block; every
        // later call returns without doing anything.
        if (initialized.compareAndSet(false, true)) {
            o0O0OooO.o0O0OooO(application)
            application.registerActivityLifecycleCallbacks(AdActivityTracker.instance)
            AdManager.instance.setValue(AdApiImpl())
            ImageLoader.instance.setValue(GlideImageLoader())
        }
    }

    /**
     * 便捷初始化入口（推荐使用）。
     *
     * 该方法会：
     * 1. 以 applicationContext 完成基础初始化。
     * 2. 设置广告参数回调与配置结果回调。
     * 3. 预置参数后交给底层 SDK。
     *
     * @param context 任意 Context，其 applicationContext 须为 [Application]。
     */
    fun initWithContext(context: Context) {
        // 1. 触发核心模块初始化
        initialize(context.applicationContext as Application)
        // Unlike initialize, these registrations are not guarded, so each call to initWithContext
        // registers new callback instances again.
        ADManager.getInstance().setADParamCallback(AdEventLogger())
        oO00oOo0.oO0OOo0o().o00o0oo0(ConfigCallback())
        // 2. 配置 K-Core
        val config = com.brilavan.core.kinetic.api.oooO0Ooo.oO00oOo0()
        config.o00O000()
        config.oo00oOOo()
        config.Oooo00o()
        config.oOOOO0oo(false)
        // This runs after initialize, so AdManager and ImageLoader already hold their
        // implementations when the config is handed over.
        o0O0OooO.o00O000(context, config.O00Oo0O())
        ConfigHolder.instance.setAppProxy(ProxyController.getAppProxy())

    }

    /**
     * 将 Application 与上下文交给底层 SDK。
     *
     * @param application 当前 Application 实例。
     * @param context     当前上下文。
     */
    fun attach(application: Application, context: Context) {
        o0O0OooO.O00Oo0O(application, context)
    }

    /**
     * 内部回调类，处理配置拉取结果并同步至 [ConfigHelper]。
     */
    private inner class ConfigCallback : oO00oOo0.oO00oOo0_2 {
        override fun oO00oOo0(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            LogTagProvider.log(
                StringDecryptor.decrypt2(byteArrayOf(), 170),
                StringDecryptor.decrypt2(byteArrayOf(), 148) + "$cfgtype" + StringDecryptor.decrypt2(byteArrayOf(), 239) + "$cfgcode"
            )
            // Only CTYPE_AD and CTYPE_MM results are forwarded. Each passes true only when cfgcode
            // is SUCCESS, so a null code or any FAIL_ code refreshes with false. Other types,
            // including null, are ignored.
            when (cfgtype) {
                CFGTYPE.CTYPE_AD -> ConfigHelper
                    .refreshAdConfig(cfgcode == CFGCODE.SUCCESS)

                CFGTYPE.CTYPE_MM -> ConfigHelper
                    .refreshRewardConfig(cfgcode == CFGCODE.SUCCESS)
                else -> {}
            }
        }
    }

    companion object {

        /**
         * 全局单例持有者。
         */
        private val instanceLazy = lazy { PlatformSdk() }

        init {
            // 类加载时调用一次字符串解码器，结果不使用。
            StringDecryptor.decrypt2(byteArrayOf(), 10)
        }

        /**
         * 获取 PlatformSdk 的单例对象。
         *
         * supports Kotlin 'object' style access: `PlatformSdk.instance`
         *
         * @return [PlatformSdk] 实例。
         */
        val instance: PlatformSdk
            get() = instanceLazy.value
    }
}
