package com.tz.gg.appproxy.abmatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.AppConfig
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.online.ClockOffset
import com.tz.gg.appproxy.online.OnlineTimeCache
import com.tz.gg.appproxy.online.ProxyRegistry
import com.tz.gg.appproxy.online.Resettable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A/B 测试组匹配管理器。
 *
 * ## 功能概述
 *
 * 根据在线配置下发的有效期（footer 字段，单位秒）、网络时间与上次在线时间，
 * 判断当前用户是否命中，并将结果写入 [AbMatch] LiveData 供上层感知与响应。
 *
 * ## 匹配流程（pushMsg）
 *
 * 1. 若 [AppProxy] 的开关已开启，结果为 false。
 * 2. 有效期尚未获取（expiryTime < 0）时视为未命中。
 * 3. 有效期与上次记录不同：记录新有效期并执行匹配判定（firstMatch）。
 * 4. 有效期与上次相同：缓存为命中则直接视为命中，否则执行匹配判定。
 * 5. 命中时结果为 false，未命中时结果为 true。
 *
 * ## 触发时机
 *
 * - 首次访问本对象时。
 * - 在线配置更新后（重新解析有效期）。
 * - [AppProxy] 的开关 LiveData 变为 true 时。
 * - [ProxyRegistry] 回调且 [AppProxy] 处于就绪状态时。
 */
object ABMatchManager {

    /** 日志 TAG，同时作为在 [ProxyRegistry] 中注册的键。 */
    private val TAG = EncodedStrings.decodeTagText()

    /** A/B 匹配的有效期（毫秒），由在线配置动态下发。-1 表示尚未从在线配置解析到有效期。 */
    private var expiryTime = -1L

    /**
     * A/B 匹配结果 LiveData，提供给上层监听使用。
     * 初始值为 true，每次匹配流程结束后更新。
     */
    private val AbMatch = MutableLiveData<Boolean>(true)

    init {
        // 初始化完成后立即触发一次匹配流程（确保冷启动时就有 A/B 匹配结果）
        pushMsg()
    }

    /**
     * 从缓存中读取上次的命中判定结果。
     * @return true 表示已命中，false 表示未命中。
     */
    private fun getCacheFlag(): Boolean {
        return AbMatchCache.getFlag()
    }

    /**
     * 核心匹配判断逻辑，根据当前时间和有效期决定是否命中。
     *
     * 逻辑说明：
     * - 如果 [expiryTime] 为 0，直接命中（返回 true）。
     * - 如果有效期非 0 且网络时间为 0，从缓存读取历史结果。
     * - 如果有效期非 0 且上次在线时间为 0，未命中。
     * - 否则：
     *   - diffTime = 当前时间 - 上次在线时间。
     *   - expiredTime = 有效期 - 时间差，表示还剩多少毫秒有效期。
     *   - 若 expiredTime <= 0，说明已超过有效期，命中（返回 true），否则未命中。
     *
     * 判定结果会写入缓存。
     *
     * @return true 命中，false 未命中。
     */
    private fun firstMatch(): Boolean {
        // 获取当前服务器时间
        val nowNetTime = ClockOffset.instance.clockOffset
        // 获取上次在线时间
        val onlineTime = OnlineTimeCache.getCachedTime()
        // 标记当前是否命中
        var matched: Boolean
        if (expiryTime != 0L) {
            if (nowNetTime == 0L) {
                // 无网络时间，直接使用缓存的历史结果
                matched = getCacheFlag()
            } else {
                if (onlineTime == 0L) {
                    // 无上次在线时间，未命中
                    matched = false
                } else {
                    // 计算距离上次在线已经过去了多少毫秒
                    val diffTime = nowNetTime - onlineTime
                    // 计算还剩多少毫秒有效期
                    val expiredTime = expiryTime - diffTime
                    // 超过有效期，命中
                    matched = expiredTime <= 0
                }
            }
        } else {
            matched = true
        }
        AppLogger.log(TAG + StringDecryptor.decrypt2(byteArrayOf(), 8) + matched + ByteDecoder.decode(byteArrayOf(), 58) + expiryTime + "]")

        storeCacheFlag(matched)

        return matched
    }

    /**
     * 将匹配结果写入缓存。
     * @param match true 表示命中，false 表示未命中。
     */
    private fun storeCacheFlag(match: Boolean) {
        AbMatchCache.setFlag(match)
    }

    /**
     * 从缓存读取上次记录的有效期。
     * @return 有效期（毫秒），-1 表示未记录过。
     */
    private fun getLastTime(): Long {
        return AbMatchCache.getLastTime()
    }

    /**
     * 将有效期写入缓存（记录本次匹配使用的有效期）。
     * @param expiryTime 有效期（毫秒）。
     */
    private fun storeLastTime(expiryTime: Long) {
        AbMatchCache.setLastTime(expiryTime)
    }

    /**
     * 将匹配结果写入 [AbMatch] LiveData。
     * @param isMatch 匹配流程得到的结果。
     */
    fun set(isMatch: Boolean) {
        AbMatch.value = isMatch
    }

    /**
     * 读取 [AbMatch] 的当前值，尚无值时返回 true。
     */
    fun isAbMatch(): Boolean {
        return AbMatch.value ?: true
    }

    /**
     * 获取 A/B 匹配结果 LiveData，供外部观察。
     */
    fun getAbMatch(): LiveData<Boolean> {
        return AbMatch
    }

    /**
     * A/B 测试组匹配的主流程函数。
     *
     * ### 匹配步骤概览
     * 1. 若 [AppProxy] 的开关已开启，结果为 false。
     * 2. 有效期 < 0：尚未从在线配置获取到有效期，视为未命中。
     * 3. 有效期与上次记录不同：保存有效期，执行匹配判定（firstMatch）。
     * 4. 有效期与上次相同：缓存为命中则视为命中，否则执行匹配判定。
     * 5. 命中时推送 false，未命中时推送 true。
     */
    fun pushMsg() {
        GlobalScope.launch(Dispatchers.Main) {

            var result = true

            if (!AppProxy.instance.isFlagEnabled()) {

                val matched: Boolean

                if (expiryTime < 0) {
                    // 有效期为负数，说明尚未从在线配置获取到有效数据
                    AppLogger.log(TAG + StringDecryptor.decrypt2(byteArrayOf(), 171) + expiryTime + "]")
                    matched = false
                } else {
                    if (getLastTime() != expiryTime) {
                        // 有效期与上次不同，刷新缓存并重新执行匹配逻辑
                        storeLastTime(expiryTime)
                        matched = firstMatch()
                    } else {
                        // 有效期与上次相同
                        val match = getCacheFlag()
                        if (match) {
                            // 已缓存为命中，直接使用缓存结果
                            AppLogger.log(TAG + ByteDecoder.decode(byteArrayOf(), 160) + expiryTime + "]")
                            matched = true
                        } else {
                            // 未缓存为命中，执行匹配逻辑
                            matched = firstMatch()
                        }
                    }
                }

                if (matched) {
                    result = false
                }

            } else {
                // 开关已开启，结果为 false
                result = false
            }

            set(result)
            AppLogger.log(ByteDecoder.decode(byteArrayOf(), 179) + isAbMatch())
        }
    }

    /**
     * A/B 匹配模块的初始化入口。
     *
     * 执行以下工作：
     * 1. 监听在线配置 [OnlineConfig.getConfigLiveData]，配置更新后解析 footer 字段，
     *    重新计算有效期并触发一次 [pushMsg] 匹配流程。
     * 2. 监听 [AppProxy] 的开关 LiveData，值为 true 时触发一次 [pushMsg]。
     * 3. 将自身注册到 [ProxyRegistry]，回调时若 [AppProxy] 就绪则触发 [pushMsg]。
     */
    fun initialize() {
        GlobalScope.launch(Dispatchers.Main) {

            // ===== 监听在线配置变化 =====
            // 在线配置更新后，重新解析 footer 字段并触发一次匹配流程
            OnlineConfig.configData
                .observeForever(object : Observer<AppConfig?> {
                    override fun onChanged(value: AppConfig?) {
                        value?.let {
                            value.userInfo?.let {
                                // footer 字段表示有效期（秒），转换为毫秒；缺省 24 小时
                                val footer = it.footer
                                expiryTime = footer?.toLongOrNull()?.times(1000) ?: 86400000L
                                // 配置变化后立即重新执行匹配
                                pushMsg()
                            }
                        }
                    }
                })
            AppProxy.instance.getFlagEnabledLiveData().observeForever(object :
                Observer<Boolean> {

                override fun onChanged(value: Boolean) {
                    if (value) {
                        pushMsg()
                    }
                }

            })

        }
        // ===== 注册到 ProxyRegistry ====
        ProxyRegistry.instance.register(TAG, object : Resettable {
            override fun reset() {
                if (AppProxy.instance.isReady()) {
                    pushMsg()
                }
            }

        })

    }

}
