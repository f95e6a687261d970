/*
 * Schedules one-time background jobs through WorkManager, each under its own unique work name,
 * unless a disabled flag read from config is set. Each schedule method builds a request via
 * buildRequest, enqueues it with REPLACE and logs the delay. buildRequest requires a network
 * connection, sets a linear 15-second backoff and adds an optional initial delay. REPLACE means a
 * newer call supersedes pending work of the same name. The alive check first queries existing work
 * asynchronously and enqueues from a background listener only when no unfinished job exists.
 * loadDisabledFlag must run before scheduling for the flag to take effect.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.config.ConfigManager
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppProxy
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import app.executor.SchedulerExecutor
import app.security.decrypt.ByteDecoder
import support.strings.codec.impl.decode.ByteStringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object WorkScheduler {

    val instance: WorkScheduler
        get() = this

    /**
     * Starts false, so every schedule call made before loadDisabledFlag runs goes ahead. Once
     * true, all schedule methods return without enqueuing.
     */
    private var disabled = false

    fun loadDisabledFlag() {
        disabled = ConfigManager.isDisabled(ConfigManager.getConfig())
    }

    /**
     * Looked up from the holder on each access rather than cached.
     */
    private val context: Context
        get() = AppContextHolder.getContext()

    /**
     * Mutates and returns the same builder. A zero or negative delay skips setInitialDelay, so the
     * work is eligible at once. Callers may still override the network constraint afterwards, as
     * AliveCheckTask does.
     */
    private fun buildRequest(
        builder: OneTimeWorkRequest.Builder,
        delaySeconds: Long
    ): OneTimeWorkRequest.Builder {
        builder.setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        // Under linear backoff, each retry after a failed run waits 15 seconds times the attempt
        // count.
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
        if (delaySeconds > 0) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        return builder
    }

    /**
     * Formats a duration given in milliseconds as hours:minutes:seconds.
     */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Uses truncating division. For example, 3,723,000 ms gives 3723 s, 62 min and 1 h,
        // printed as "1:2:3" with no zero padding.
        val totalSeconds: Long = millis / 1000
        val totalMinutes: Long = totalSeconds / 60
        val totalHours: Long = totalMinutes / 60
        val sb = StringBuilder()
        sb.append(totalHours)
            .append(":")
            .append(totalMinutes - (totalHours * 60))
            .append(":")
            .append(totalSeconds - (totalMinutes * 60))
        return sb.toString()

    }

    /**
     * yyyy-M-d H:m:s
     */
    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        val sb = StringBuilder()
        // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so 5 March at
        // 09:07:02 ends in "-3-5 9:7:2".
        sb.append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH) + 1)
            .append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).append(" ")
            .append(calendar.get(Calendar.HOUR_OF_DAY)).append(":").append(calendar.get(Calendar.MINUTE))
            .append(":").append(calendar.get(Calendar.SECOND))
        return sb.toString()
    }

    /**
     * Distance between the given value and the current second; the value itself when they are equal.
     */
    @JvmStatic
    fun adjustForSecond(delaySeconds: Int): Int {
        // For example, delaySeconds 10 at second 45 gives 35. At second 10 the difference is 0, so
        // 10 is returned.
        val tempTime: Long = abs(delaySeconds - Calendar.getInstance().get(Calendar.SECOND)).toLong()
        if (tempTime > 0) {
            return tempTime.toInt()
        }
        return delaySeconds

    }

    /**
     * The work info lookup is asynchronous. The decision to enqueue is made later in
     * AliveCheckTask on an RxJava io thread.
     */
    fun scheduleAliveCheck(delaySeconds: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        val future = workManager.getWorkInfosForUniqueWork(AliveStWork.getUniqueName())
        future.addListener(AliveCheckTask(future, delaySeconds, workManager), SchedulerExecutor(RxSchedulers.io()))
    }

    /**
     * Runs only once the future has completed, so get() returns without waiting.
     */
    private class AliveCheckTask(
        private val future: ListenableFuture<MutableList<WorkInfo?>?>,
        private val delaySeconds: Long,
        private val workManager: WorkManager
    ) : Runnable {
        override fun run() {
            var workInfo: WorkInfo? = null
            // Any failure while reading the infos leaves workInfo null, which counts as no
            // existing job and leads to a fresh enqueue. Only the first info in the list is
            // examined.
            try {
                val workInfos = future.get()
                workInfo = workInfos?.firstOrNull()
            } catch (_: Throwable) {
            }
            // An enqueued, running or blocked job is left alone. A job is replaced only if it is
            // missing, succeeded, failed or cancelled.
            if (workInfo != null && !workInfo.state.isFinished) {
                AppProxy.logger.debug(
                    AliveStWork.getUniqueName() + ByteDecoder.decode(byteArrayOf(), 72)
                )
                return
            }
            val request = buildRequest(OneTimeWorkRequest.Builder(AliveStWork::class.java), delaySeconds)
            // Replaces the network requirement set by buildRequest, so the alive check can run
            // offline. The backoff and delay from buildRequest remain.
            request.setConstraints(Constraints.NONE)
            workManager.enqueueUniqueWork(
                AliveStWork.getUniqueName(),
                ExistingWorkPolicy.REPLACE,
                request.build()
            )
            AppProxy.logger.info(
                ByteDecoder.decode(byteArrayOf(), 22) + delaySeconds + ByteDecoder.decode(byteArrayOf(), 24)
            )
        }
    }

    /**
     * REPLACE cancels any pending job of the same name, so calling this again restarts the delay
     * from now. The same holds for the schedule methods below.
     */
    fun scheduleOlCfgUpdate(delaySeconds: Long) {
        if (disabled) return
        val request = buildRequest(OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java), delaySeconds)
        WorkManager.getInstance(context).enqueueUniqueWork(
            OlCfgUpdateWork.getUniqueName(),
            ExistingWorkPolicy.REPLACE,
            request.build()
        )
        AppProxy.logger.info(
            ByteDecoder.decode(byteArrayOf(), 66) + delaySeconds + ByteStringDecoder.decode(byteArrayOf(), 228)
        )
    }

    fun scheduleAppAlive(delaySeconds: Long) {
        if (disabled) return
        val request = buildRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), delaySeconds)
        WorkManager.getInstance(context).enqueueUniqueWork(
            AppAliveWork.getUniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request.build()
        )
        AppProxy.logger.info(
            ByteStringDecoder.decode(byteArrayOf(), 48) + delaySeconds + ByteDecoder.decode(byteArrayOf(), 105)
        )
    }

    fun scheduleSdkMmc(delaySeconds: Long) {
        if (disabled) return
        val request = buildRequest(OneTimeWorkRequest.Builder(SdkMMCWork::class.java), delaySeconds)
        // The unique name here comes from a decoded string rather than from the worker class, as
        // it does in the other methods.
        WorkManager.getInstance(context).enqueueUniqueWork(
            ByteStringDecoder.decode(byteArrayOf(), 150),
            ExistingWorkPolicy.REPLACE,
            request.build()
        )
        AppProxy.logger.info(
            ByteStringDecoder.decode(byteArrayOf(), 45) + delaySeconds + ByteStringDecoder.decode(byteArrayOf(), 168)
        )
    }

    fun scheduleSdkConfigDog(delaySeconds: Long) {
        if (disabled) return
        val request = buildRequest(OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java), delaySeconds)
        WorkManager.getInstance(context).enqueueUniqueWork(
            SdkConfigDogWork.getUniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request.build()
        )
        AppProxy.logger.info(
            ByteStringDecoder.decode(byteArrayOf(), 106) + delaySeconds + ByteStringDecoder.decode(byteArrayOf(), 207)
        )
    }

    fun scheduleSdkConfigUpdate(delaySeconds: Long) {
        if (disabled) return
        val request = buildRequest(OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java), delaySeconds)
        WorkManager.getInstance(context).enqueueUniqueWork(
            SdkConfigUpdateWork.getUniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request.build()
        )
        // Logs at debug level, whereas the other successful enqueues log at info.
        AppProxy.logger.debug(
            ByteDecoder.decode(byteArrayOf(), 155) + delaySeconds + ByteDecoder.decode(byteArrayOf(), 68)
        )
    }
}
