/*
 * Holds the connectivity flag that NetworkUpdate writes, and enqueues NetworkUpdate as one-time
 * unique work. That worker calls schedule again at the end of each run, which keeps the probe
 * repeating.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import java.util.concurrent.TimeUnit

object WorkScheduler {

    /**
     * Volatile because NetworkUpdate writes it from an IO coroutine thread.
     */
    @Volatile var enabled: Boolean = true

    /**
     * delay is in seconds, and zero or negative enqueues with no initial delay. REPLACE cancels
     * any pending or running request under the same unique name, so only one probe chain exists at
     * a time.
     */
    @JvmStatic
    fun schedule(delay: Long) {
        val context = getContext()
        val request = OneTimeWorkRequestBuilder<NetworkUpdate>()
            .apply {
                if (delay > 0) { this.setInitialDelay(delay, TimeUnit.SECONDS) }
            }
            .addTag(ByteDecoder.decode(byteArrayOf(), 89))
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(StringDecryptor.decrypt(byteArrayOf(), 102), ExistingWorkPolicy.REPLACE, request)
    }

    private fun getContext(): Context {
        return AppContextHolder.getContext()
    }

}
