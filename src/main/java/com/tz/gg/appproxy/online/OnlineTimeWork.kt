/*
 * A WorkManager job that refreshes the online time, resets every ProxyRegistry entry on a
 * background coroutine, and then enqueues itself again, so the refresh repeats about every 10
 * seconds for as long as it succeeds.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.logd
import com.dn.vi.app.cm.loge
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class OnlineTimeWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    companion object {
        private val TAG = StringDecryptor.decrypt(byteArrayOf(), 118)
        val tag:String
            get() = TAG


        fun enqueue(context: Context, init: Long = 10) {
            val oneTimeWorkRequest = OneTimeWorkRequestBuilder<OnlineTimeWork>()
                .setInitialDelay(init, TimeUnit.SECONDS)
                .build()
            // REPLACE under one unique name keeps at most one pending request, and a new enqueue
            // cancels the one already queued.
            WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
        }
    }

    private fun launchWork() {
        // The resets run on GlobalScope, so doWork returns without waiting for them.
        GlobalScope.launch {
            ProxyRegistry.entries.values.forEach {
                it.reset()
            }
        }
    }

    override fun doWork(): Result {
        try {
            OnlineTimeTool.updateTime()
            launchWork()
            logd(TAG) {
                StringDecryptor.decrypt(byteArrayOf(), 56) + ClockOffset.instance.offset
            }
            // Reached only if the steps above don't throw; after an exception nothing enqueues the
            // job again, so the chain stops.
            enqueue(AppContextHolder.getContext())
        } catch (throwable: Exception) {
            loge(TAG) {
                throwable.printStackTrace()
            }
        }
        // Success is returned even after a failure, so WorkManager doesn't retry.
        return Result.success()
    }
}
