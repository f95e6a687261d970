/*
 * Decides in a background worker whether to refresh the online configuration, then reports success
 * and queues the next run. startWork passes the UpdateTrigger resolver to CallbackToFutureAdapter.
 * An IO coroutine reads the stored response time and status from OnlinePersistence and compares
 * the elapsed time with a four-hour window or a sixty-minute window. Each path through the
 * coroutine sets the completer to success and calls scheduleOlCfgUpdate(7200).
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.logger.AppLogger
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.OnlinePersistence
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OlCfgUpdateWork(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    companion object{
        private val tagName:String = EncodedStrings.workerTag()
        val Tag:String
            get() = tagName
        private val loggerName:String = StringDecryptor.decrypt2(byteArrayOf(),0xdc) + tagName
        private val Logger:AppLogger.Logger
            get() = AppLogger.getLogger(loggerName)
        /**
         * 4 hours is 14,400,000 ms, the wait used after a response whose status matches the
         * decoded marker.
         */
        private val updateIntervalMillis:Long = TimeUnit.HOURS.toMillis(4)
        /**
         * 60 minutes is 3,600,000 ms, the wait used for any other status when a config is already
         * present.
         */
        private val retryIntervalMillis:Long = TimeUnit.MINUTES.toMillis(60)

        fun getUniqueName(): String = tagName

    }
    override fun startWork(): ListenableFuture<Result> {
        // getFuture calls attachCompleter at once, and the future finishes only when the coroutine
        // sets the completer.
        return CallbackToFutureAdapter.getFuture(UpdateTrigger)
    }
    private object UpdateTrigger : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                Logger.info(EncodedStrings.startLog())
                // Before AppProxy is initialized, nothing is read or updated, but the next run is
                // still scheduled.
                if (!AppProxy.instance.isInitialized) {
                    completer.set(Result.success())
                    WorkScheduler.instance.scheduleOlCfgUpdate(7200)
                    return@launch
                }
                var shouldUpdate = true
                val respAt = OnlinePersistence.getRespAt()
                // The abs means a stored time 1000 ms in the future also counts as 1000 ms
                // elapsed.
                val lastUpdateElapsedTime = Math.abs(System.currentTimeMillis() - respAt)
                // Skip the refresh while the last stored response is still recent enough
                if (OnlinePersistence.getRespStatus() == StringDecryptor.decrypt2(byteArrayOf(),0xb9)) {
                    // For example, 3 hours elapsed is 10,800,000 ms, which is under 14,400,000, so
                    // the update is skipped.
                    if (lastUpdateElapsedTime < updateIntervalMillis) {
                        Logger.debug(ByteDecoder.decode(byteArrayOf(),0x2d) + lastUpdateElapsedTime + ByteDecoder.decode(byteArrayOf(),0x54) + updateIntervalMillis + ")")
                        shouldUpdate = false
                    }
                } else {
                    // When configOrDefault is null, this branch never skips, however recent the
                    // last response was.
                    if (OnlineConfig.configOrDefault != null && lastUpdateElapsedTime < retryIntervalMillis) {
                        Logger.debug(StringDecryptor.decrypt2(byteArrayOf(),0x7b) + EncodedStrings.skipLogPart() +
                                StringDecryptor.decrypt2(byteArrayOf(),0x34) + lastUpdateElapsedTime + ByteDecoder.decode(byteArrayOf(),0xa9)
                                + retryIntervalMillis + ")")
                        shouldUpdate = false
                    }
                }
                if (shouldUpdate) {
                    Logger.debug(EncodedStrings.updateLog())
                    OnlineConfig.update(false)
                }
                completer.set(Result.success())
                WorkScheduler.instance.scheduleOlCfgUpdate(7200)
            }
            // The returned tag only labels the future for debugging.
            return Tag
        }

    }
}
