/*
 * Waits in the background for the proxy's SDK config result and reschedules itself from that
 * result. On start it clears the proxy store if the proxy is initialized. It then waits 10 s plus
 * 1 s and polls readConfigStatus once per second, at most 10 times, until it gets a result other
 * than -1 or the worker is stopped. Every path completes with success: status 0 schedules the next
 * update with 3600, and any other status schedules it with 15 when there is no ad entity or 1800
 * otherwise.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppProxy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * SDK配置更新工作类，负责在后台等待SDK配置更新结果并调度相关任务
 */
class SdkConfigUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    /**
     * 读取当前配置状态
     * @return Int 0:成功 1:失败 -1:未知状态
     */
    private fun readConfigStatus(): Int {
        // Failure is tested before success, so a state that reports both maps to 1.
        val configState = AppProxy.instance.getCurrentConfigState()
        return when {
            configState.isFailure() -> 1
            configState.isSuccess() -> 0
            else -> -1
        }
    }

    /**
     * Only delegates to the base class; the isStopped flag it sets is what ends the polling loop.
     */
    override fun onStopped() {
        super.onStopped()
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            val sdk = AppProxy.instance
            if (sdk.isInitialized) {
                sdk.logger
                    .warn(EncodedStrings.loadStartLogText())
                // Runs on the calling thread before the coroutine starts, so the store is already
                // empty when polling begins.
                sdk.clearStore()
            }
            // Stopping the worker does not cancel this coroutine; it only ends polling early,
            // leaving status -1, and the rescheduling below still runs.
            kotlinx.coroutines.GlobalScope.launch {
                // 延迟10秒执行
                delay(10_000L)
                // Example: a result on the third poll decrements twice, 10 to 8, and breaks with 8
                // left; ten -1 results decrement to 0 and exit with status -1.
                var remainingRetries = 10
                var configStatus = -1
                if (remainingRetries > 0) {
                    delay(1000L)
                    while (isActive && !isStopped) {
                        configStatus = readConfigStatus()
                        if (configStatus != -1) {
                            break
                        }
                        remainingRetries--
                        // 尚无结果时等待后重试
                        if (remainingRetries > 0) {
                            delay(1000L)
                        } else break
                    }
                }
               // Logs how many polls were left, which is 0 when no result arrived.
               store.debug(StringDecryptor.decrypt2(byteArray = byteArrayOf(), 246) + remainingRetries)
                if (configStatus == 0) {
                    completer.set(Result.success())
                    store
                        .warn(EncodedStrings.loadSuccessLogText())

                    // 设置定时任务，确保定期更新配置
                    WorkScheduler.instance.scheduleSdkConfigUpdate(3600L)

                } else {
                    // Failure and unknown status also report success, so WorkManager never retries
                    // this work; the follow-up comes only from the scheduling below.
                    completer.set(Result.success())
                    store.info("${EncodedStrings.loadRetryLogText()}${ByteDecoder.decode(byteArrayOf(), 5)}$configStatus)")
                    // Without an ad entity the next attempt uses 15, much sooner than the 1800
                    // used once an entity exists.
                    val delayMinutes = if (AppProxy.instance.getAdEntity() == null)
                             15L
                    else 1800L
                    WorkScheduler.instance
                        .scheduleSdkConfigUpdate(delayMinutes)
                }
            }
        }
    }


    /**
     * Same naming scheme as the other worker: a decrypted prefix plus workName, computed once on
     * first access.
     */
    companion object {
        val workName: String = EncodedStrings.loadUpdateWorkName()
        private val uniqueWorkName: String =
            StringDecryptor.decrypt2(byteArray = byteArrayOf(), 168) + workName

        fun getUniqueWorkName(): String = uniqueWorkName

        /**
         * Each access creates a logger tagged with this worker's unique name.
         */
        private val store: Logger.AppLogger
            get() = Logger.create(uniqueWorkName)
    }
}
