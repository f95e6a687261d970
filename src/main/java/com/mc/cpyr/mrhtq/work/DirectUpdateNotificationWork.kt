/*
 * A WorkManager worker that logs a message when started, launches a weather-notification refresh
 * on GlobalScope and completes with success immediately. startWork passes the shared
 * ResultResolver object to CallbackToFutureAdapter, whose attachCompleter starts the coroutine and
 * sets the result, so the reported success does not depend on the update finishing.
 */
package com.mc.cpyr.mrhtq.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.weather.provider.WeatherNotification
import com.dn.vi.app.cm.logger.AppLogger
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DirectUpdateNotificationWork(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {

    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 73)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        AppLogger.getLogger(ByteDecoder.decode(byteArrayOf(), 252)).info(
            StringDecryptor.decrypt2(byteArrayOf(), 21)
        )

        return CallbackToFutureAdapter.getFuture(ResultResolver)
    }

    // Starts the notification update in the background and reports success right away.
    private object ResultResolver : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            // GlobalScope is not cancelled when WorkManager stops this worker, so the update can
            // outlive it.
            GlobalScope.launch {
                WeatherNotification().updateNotification(null)
            }
            // The Boolean from set becomes the adapter's debug tag.
            return completer.set(Result.success())
        }
    }
}
