/*
 * Runs a repeating watchdog check on a background coroutine whenever WorkManager starts it. If the
 * proxy is initialized, it schedules an SDK config update when there is no ad entity, an online
 * config update when there is no online config, and the scheduleSdkMmc task when there is no ad
 * config. Each check stands alone, so one run can schedule several tasks. Every run, initialized
 * or not, then completes with success, prunes finished work records and schedules itself again
 * after 15, so the chain continues as long as each run reaches its end.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.OnlineConfig
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * SDK配置看门狗工作类，用于监控SDK配置的状态并在必要时重新调度
 */
class SdkConfigDogWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    /**
     * The opt-in is required for GlobalScope, whose coroutine is not tied to this worker's
     * lifecycle.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun startWork(): ListenableFuture<Result> {
        // The returned future resolves only when completer.set runs at the end of the coroutine,
        // so WorkManager treats the work as running until all checks are done.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                AppProxy.instance.let { proxy ->
                    if (proxy.isInitialized) {
                        val adEntity = proxy.getAdEntity()
                        if (adEntity == null) {
                            store
                                .info("$workName${ByteDecoder.decode(byteArrayOf(), 172)}")
                            // A missing ad entity requests an update with delay 0, so it runs as
                            // soon as the scheduler allows.
                            WorkScheduler.instance
                                .scheduleSdkConfigUpdate(0L)
                        } else {
                            store
                                .debug("$workName${ByteDecoder.decode(byteArrayOf(), 238)}")
                        }
                        //如果在线配置获取为null,调度在线配置更新工作
                        if (OnlineConfig.configOrDefault == null) {
                            WorkScheduler.instance
                                .scheduleOlCfgUpdate(delaySeconds = 3L)
                            store.debug(ByteDecoder.decode(byteArrayOf(), 240))
                        }
                        if (proxy.getAdConfig() == null) {
                            WorkScheduler.instance.scheduleSdkMmc(1L)
                            store.debug(ByteDecoder.decode(byteArrayOf(), 122))
                        }
                    }
                }

                // 完成当前工作
                completer.set(Result.success())

                // 清除已完成的工作记录
                WorkManager.getInstance(applicationContext).pruneWork()

                // 调度下一次检查
                WorkScheduler.instance.scheduleSdkConfigDog(
                    delaySeconds = 15L
                )
            }
        }
    }

    /**
     * Both names are computed once, on first access to the companion; the unique name is a
     * decrypted prefix followed by workName.
     */
    companion object {
        val workName: String = EncodedStrings.loadDogWorkName()
        private val uniqueWorkName: String =
            StringDecryptor.decrypt2(byteArray = byteArrayOf(), 110) + workName

        fun getUniqueWorkName(): String = uniqueWorkName

        /**
         * A getter rather than a stored value, so each log call creates a logger tagged with the
         * unique work name.
         */
        private val store: Logger.AppLogger
            get() = Logger.create(uniqueWorkName)
    }
}
