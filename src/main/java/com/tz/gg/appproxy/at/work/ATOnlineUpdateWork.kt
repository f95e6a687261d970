package com.tz.gg.appproxy.at.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.appproxy.startup.StartupGate
import com.tz.gg.appproxy.remoteconfig.ConfigRepository
import java.util.concurrent.TimeUnit

class ATOnlineUpdateWork(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        private val TAG = StringDecryptor.decrypt2(byteArrayOf(), 239)

        private var retryCount = 1

        fun enqueue(context: Context, delaySeconds: Long = 15) {
            val builder = OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java)
            builder.oo00oOOo(delaySeconds, TimeUnit.SECONDS)
            val request = builder.oooO0Ooo()
            WorkManager.getInstance(context)
                .o0O0OooO(ByteDecoder.decode(byteArrayOf(), 12), ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        try {
            if (StartupGate.instance.isBlocked) {
                AppLogger.log(
                    ByteDecoder.decode(byteArrayOf(), 248),
                    StringDecryptor.decrypt2(byteArrayOf(), 77)
                )
                return Result.O00Oo0O()
            }

            // 已有有效配置时只记录日志，不再重新调度
            if (ConfigRepository.instance.hasValidConfig()) {
                AppLogger.log(
                    StringDecryptor.decrypt2(byteArrayOf(), 60),
                    ByteDecoder.decode(byteArrayOf(), 50)
                )
                return Result.O00Oo0O()
            }

            ConfigRepository.instance.loadCachedConfig()
            retryCount++
            enqueue(AppContext.AppContextHolder.instance.appContext(), computeRetryDelay())
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error(
                ByteDecoder.decode(byteArrayOf(), 159),
                e.toString()
            )
        }
        return Result.O00Oo0O()
    }

    /**
     * 根据累计重试次数计算下一次延迟：
     * 前 10 次（0-10）每 1 分钟；10-50 次每 2 分钟；50 次以上每 10 分钟。
     * retryCount 从 1 开始，每失败一次 +1。
     */
    fun computeRetryDelay(): Long {
        return when {
            retryCount < 10 -> 60L
            retryCount < 50 -> 120L
            else -> 600L
        }
    }
}
