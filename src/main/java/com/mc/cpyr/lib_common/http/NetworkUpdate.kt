/*
 * Runs as a WorkManager worker that tests whether a TCP connection to a server can be opened,
 * stores the outcome in WorkScheduler.enabled, and queues its own next run. startWork hands
 * StartWorkResolver to CallbackToFutureAdapter, which launches the probe on an IO coroutine and
 * returns at once. The future completes when that coroutine sets the result. A run that throws is
 * rescheduled after 1500 seconds, and one that finishes without an exception after the delay from
 * WorkTiming.adjustForSecond(60).
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.appproxy.wk.WorkScheduler as WorkTiming
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkUpdate(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {
    companion object {
        init {
            // decoded value is discarded
            ByteDecoder.decode(byteArrayOf(), 95)
        }

        /**
         * Fetched anew on every access, since this is a getter rather than a stored value.
         */
        private val logger: AppLogger.Logger
            get() = AppLogger.getLogger(StringDecryptor.decrypt(byteArrayOf(), 84))
    }

    override fun startWork(): com.google.common.util.concurrent.ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(StartWorkResolver)
    }

    object StartWorkResolver: CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val socket = Socket()
                    socket.soTimeout = 5000
                    // the setting `app.server` (as for the app's HTTP clients) points the probe at that server
                    val server = System.getProperty("app.server")?.let { URI(it) }
                    // Without the property, the probe uses a built-in host on port 80.
                    val address = if (server != null) InetSocketAddress(server.host, server.port) else InetSocketAddress(ByteDecoder.decode(byteArrayOf(
                        73,49,81,106,68,87,56,79,90,119,78,50,87,68,116,85,79,81,61,61,10
                    ), 84), 80)
                    socket.connect(address)
                    val connected = socket.isConnected
                    socket.close()
                    logger.debug(ByteDecoder.decode(byteArrayOf(), 209) + connected)
                    // connect throws when it fails, so reaching this line means isConnected was
                    // true and the flag is enabled.
                    WorkScheduler.enabled = connected
                } catch (e: Exception) {
                    // An exception from parsing, resolving or connecting disables the flag. The
                    // run still reports success, so WorkManager does not retry it, and the loop
                    // continues only through the 1500-second reschedule.
                    logger.error(StringDecryptor.decrypt(byteArrayOf(), 198))
                    WorkScheduler.enabled = false
                    completer.set(Result.success())
                    WorkScheduler.schedule(1500L)
                    return@launch
                }
                // The result is set before the next request is enqueued under the same unique
                // name.
                completer.set(Result.success())
                WorkScheduler.schedule(WorkTiming.adjustForSecond(60).toLong())
            }
            // CallbackToFutureAdapter uses this returned object only to describe the future in its
            // toString.
            return StringDecryptor.decrypt(byteArrayOf(), 100)
        }

    }
}
