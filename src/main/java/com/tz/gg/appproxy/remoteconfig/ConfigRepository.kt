/*
 * Loads a ReportCounter configuration, from a recent local cache record or from a signed remote
 * request, and publishes it through LiveData, with a default instance as the fallback.
 * loadCachedConfig reads the cached record on the main thread. A record reused within five seconds
 * is parsed; otherwise requestRemoteConfig signs the parameters, fetches, persists the result and
 * publishes it. Every accepted configuration goes through storeConfig, which saves a flag to
 * ConfigStore and posts to the LiveData that the config getter reads.
 */
package com.tz.gg.appproxy.remoteconfig

import android.annotation.SuppressLint
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.repo.kv.KeyValueStore.Record as CacheRecord
import com.dn.vi.app.repo.kv.KeyValueStore
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.ApiResponseException
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.ReportCounter
import com.tz.gg.appproxy.config.RequestSigner
import com.tz.gg.appproxy.startup.ConfigStore
import com.vellafen.api.filecache.JsonUtils
import kotlin.math.abs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.strings.EncodedStrings
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * 输入: 依赖 网络服务与本地持久化
 * 输出: 对外提供 ReportCounter 配置

 * 职责: 负责拉取远程配置并保存本地缓存
 */
object ConfigRepository {
    init {
        StringDecryptor.decrypt(byteArrayOf(), 89)
        ByteDecoder.decode(byteArrayOf(), 96)
    }

    /**
     * Initial LiveData value and fallback whenever parsing yields null or no value is set;
     * hasValidConfig compares against it with equals.
     */
    val defaultConfig: ReportCounter = ReportCounter()

    private val mutableConfig = MutableLiveData(defaultConfig)
    /**
     * Exposes the same MutableLiveData, so outside code can also set values, bypassing storeConfig
     * and ConfigStore.
     */
    val configLiveData: MutableLiveData<ReportCounter> = mutableConfig

    /**
     * 构造配置请求参数并签名
     */
    private fun buildConfigRequest(): String {
        val proxy = AppProxy.instance
        // Name/value pairs include the current time in milliseconds and a secure-settings string
        // read through the app context's content resolver; the list is signed and the signature
        // becomes the fetchActive argument.
        val params = mutableListOf(
            StringDecryptor.decrypt(byteArrayOf(), 120) to proxy.getAppId(),
            StringDecryptor.decrypt(byteArrayOf(), 96) to proxy.getCachedAppName(),
            StringDecryptor.decrypt(byteArrayOf(), 57) to ByteDecoder.decode(byteArrayOf(), 14),
            ByteDecoder.decode(byteArrayOf(), 29) to System.currentTimeMillis().toString(),
            StringDecryptor.decrypt(byteArrayOf(), 240) to proxy.channel,
            StringDecryptor.decrypt(byteArrayOf(), 25) to proxy.getDelegateText(),
            ByteDecoder.decode(byteArrayOf(), 17) to proxy.getDelegateLabel(),
            ByteDecoder.decode(byteArrayOf(), 198) to Settings.Secure.getString(
                AppContextHolder.getContext().contentResolver,
                ByteDecoder.decode(byteArrayOf(), 202)
            )
        )

        val signature = RequestSigner.sign(params)
        AppLogger.getLogger(ByteDecoder.decode(byteArrayOf(), 63)).debug(ByteDecoder.decode(byteArrayOf(), 38) + signature)

        return signature
    }

    private fun requestRemoteConfig() {
        val request = OnlineConfig.api.fetchActive(buildConfigRequest())
            .map { response ->
                if (response.code != 200) {
                    // Any non-200 code becomes an error delivered to onError; a null message is
                    // passed on as "".
                    throw ApiResponseException(
                        "${EncodedStrings.errorPrefix()} ${response.code}${ByteDecoder.decode(byteArrayOf(), 62)}${response.message}",
                        response.code,
                        response.message ?: ""
                    )
                }
                // A 200 response with null data throws here, which also reaches onError instead of
                // onSuccess.
                response.data!!
            }
            .observeOn(AndroidSchedulers.mainThread())

        request.subscribeBy(
            onError = {
                val tag = StringDecryptor.decrypt(byteArrayOf(), 144)
                // 打印堆栈，日志内容为 printStackTrace 的返回值
                AppLogger.getLogger(tag).error("${it.printStackTrace()}")
            },
            onSuccess = {
                KeyValueStore.store()
                    .put(ByteDecoder.decode(byteArrayOf(), 31), it).subscribe()
                storeConfig(it)
            }
        )
    }

    /**
     * 读取本地缓存的配置
     * @return 对应查询结果，若不存在则返回默认值
     */
    private fun queryCachedConfigRx() =
        KeyValueStore.store()
            .query(ByteDecoder.decode(byteArrayOf(), 176))
            .toMaybe().defaultIfEmpty(CacheRecord("", 0L))

    /**
     * 读取缓存配置，若缓存在5秒内写入则直接复用，否则重新拉取
     */
    private fun subscribeCachedConfig() {
        // With a timestamp written 3000 ms ago the cache is reused; at 6000 ms, or on the empty
        // default record, a remote fetch starts. abs also accepts timestamps up to 5 s in the
        // future.
        queryCachedConfigRx()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    if (it.content.isNotEmpty() && abs(System.currentTimeMillis() - it.timestamp) < 5000) {
                        val config = JsonUtils.fromJson(it.content, ReportCounter::class.java)
                        // A null parse result falls back to defaultConfig.
                        storeConfig(config ?: defaultConfig)
                    } else {
                        requestRemoteConfig()
                    }
                }
            )
    }

    fun loadCachedConfig() {
        subscribeCachedConfig()
    }

    fun hasValidConfig(): Boolean {
        // True only when the config differs from the default and both unset checks return true.
        return config != defaultConfig
                && config.isAtCounterUnset()
                && config.isReportCounterUnset()
    }

    /**
     * Shares the object lock with storeConfig, but postValue applies later on the main thread, so
     * a read right after storeConfig may still return the previous value.
     */
    @get:Synchronized
    val config: ReportCounter
        get() = configLiveData.value ?: defaultConfig


    /**
     * 保存配置并通知观察者
     * @param config 新的配置信息
     */
    @Synchronized
    @SuppressLint("NullSafeMutableLiveData")
    private fun storeConfig(config: ReportCounter) {
        // Persists the flag before the new config is posted.
        ConfigStore.save(config.isReportCounterUnset())
        mutableConfig.postValue(config)
    }

}
