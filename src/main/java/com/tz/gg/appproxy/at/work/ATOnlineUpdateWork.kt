/*
 * Runs a WorkManager one-time job that keeps rescheduling itself until the remote config is valid.
 * The job is enqueued under one unique name with REPLACE, so a new request cancels any pending one
 * and only one chain exists. doWork stops the chain when the proxy isn't initialized or a valid
 * config already exists. Otherwise it loads the cached config, raises the shared retry counter and
 * enqueues itself again with the delay from computeRetryDelay. Every path reports success, so
 * WorkManager's own retry is never used, and an exception thrown before the re-enqueue ends the
 * chain.
 */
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
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.remoteconfig.ConfigRepository
import java.util.concurrent.TimeUnit

class ATOnlineUpdateWork(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        private val TAG = StringDecryptor.decrypt2(byteArrayOf(), 239)

        /**
         * Held in the companion, so it is shared by every worker instance in the process and
         * starts again at 1 after a process restart.
         */
        private var retryCount = 1

        /**
         * The delay is passed in seconds, with 15 seconds as the default.
         */
        fun enqueue(context: Context, delaySeconds: Long = 15) {
            val builder = OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java)
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            val request = builder.build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(ByteDecoder.decode(byteArrayOf(), 12), ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        try {
            if (!AppProxy.instance.isInitialized) {
                AppLogger.getLogger(
                    ByteDecoder.decode(byteArrayOf(), 248)).debug(
                    StringDecryptor.decrypt2(byteArrayOf(), 77)
                )
                return Result.success()
            }

            // 已有有效配置时只记录日志，不再重新调度
            if (ConfigRepository.hasValidConfig()) {
                AppLogger.getLogger(
                    StringDecryptor.decrypt2(byteArrayOf(), 60)).debug(
                    ByteDecoder.decode(byteArrayOf(), 50)
                )
                return Result.success()
            }

            ConfigRepository.loadCachedConfig()
            // The counter is raised before the delay is computed, so the first reschedule already
            // uses a count of 2.
            retryCount++
            enqueue(AppContext.getContext(), computeRetryDelay())
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.getLogger(
                ByteDecoder.decode(byteArrayOf(), 159)).error(
                e.toString()
            )
        }
        return Result.success()
    }

    /**
     * 根据累计重试次数计算下一次延迟：
     * 前 10 次（0-10）每 1 分钟；10-50 次每 2 分钟；50 次以上每 10 分钟。
     * retryCount 从 1 开始，每失败一次 +1。
     */
    fun computeRetryDelay(): Long {
        // Worked values: retryCount 9 gives 60, 10 gives 120, and 50 or more gives 600. enqueue
        // reads the result as seconds.
        return when {
            retryCount < 10 -> 60L
            retryCount < 50 -> 120L
            else -> 600L
        }
    }
}
