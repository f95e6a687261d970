/*
 * Starts DPSdk and publishes the result through readyState. Each init call is counted, and calls
 * past MAX_RETRY only log a warning. A permitted call builds a config whose init listener calls
 * setReady, which logs the result and pushes it to readyState observers. Callers such as
 * NewsTabFragment observe readyState and call init again on false, so the counter is what stops
 * endless retries.
 */
package com.vellafen.apiimpl.news.ad

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import java.util.concurrent.atomic.AtomicInteger

/**
 * 广告管理器
 * 负责 DPSdk 的初始化及其初始化状态
 */
object AdManager {

    /**
     * Shared by all callers for the life of the process and never reset. After three attempts,
     * later init calls do nothing even if every attempt failed.
     */
    private val initAttempts = AtomicInteger(0)
    private const val MAX_RETRY = 3

    /**
     * SDK初始化状态
     * 通过此LiveData获取SDK初始化结果
     */
    val readyState = MutableLiveData<Boolean>()

    init {
        StringDecryptor.decrypt2(byteArrayOf(), 49)
    }

    /**
     * 记录并发布SDK初始化结果
     */
    private fun setReady(success: Boolean) {
        LogTagHolder.info(ByteDecoder.decode(byteArrayOf(), 244), ByteDecoder.decode(byteArrayOf(), 191) + success)
        // LiveData's setValue must run on the main thread. Current observers receive the value at
        // once, and later observers receive it when they subscribe.
        readyState.setValue(success)
    }

    /**
     * 初始化SDK
     * @param context 上下文
     */
    fun init(context: Context) {
        // 检查重试次数
        if (initAttempts.get() >= MAX_RETRY) {
            // The counted attempts are included in the warning message.
            LogTagHolder.warn(ByteDecoder.decode(byteArrayOf(), 107), ByteDecoder.decode(byteArrayOf(), 44) + initAttempts.get() + ByteDecoder.decode(byteArrayOf(), 90))
            return
        }
        // The counter goes up before DPSdk.init is called, so a failed attempt still uses up the
        // budget. The fourth call sees 3 and returns early.
        initAttempts.incrementAndGet()

        // 构建SDK配置
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener { success ->
                setReady(success)
            }
            .build()

        // 初始化SDK
        DPSdk.init(context, StringDecryptor.decrypt2(byteArrayOf(), 175), config)
    }
}
