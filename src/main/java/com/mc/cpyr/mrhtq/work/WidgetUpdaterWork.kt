/*
 * Refreshes the home-screen widgets of two weather widget providers from a WorkManager job and
 * reports the outcome through a ListenableFuture. startWork launches a coroutine on the IO
 * dispatcher that first refreshes the weather notification, ignoring any failure, then updates the
 * lite provider's widgets before the full provider's. Each provider helper returns its widget
 * count, 0 when none are placed, or -1 when an update throws. update turns these counts into the
 * worker result and, unless both are -1, enqueues the next update.
 */
package com.mc.cpyr.mrhtq.work

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.security.decrypt.AltStringDecryptor
import app.security.decrypt.StringDecryptor
import app.weather.provider.WeatherNotification
import app.weather.provider.WeatherWidgetLiteProvider
import app.weather.provider.WeatherWidgetProvider
import com.dn.cxs.evnonex.weather.widget.WidgetUpdater
import com.dn.cxs.evnonex.weather.work.WeatherWorkScheduler
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * WorkManager worker that refreshes both weather widget providers and
 * schedules the next refresh when at least one of them succeeded.
 */
class WidgetUpdaterWork(
    context: Context,
    params: WorkerParameters,
) : ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        Logger.create(StringDecryptor.decrypt(byteArrayOf(), 154))
            .info(AltStringDecryptor.decrypt(byteArrayOf(), 28))

        val ctx = applicationContext

        // The coroutine completes the future once the widgets are updated.
        val future = CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                // runCatching keeps a notification failure from stopping the widget refresh, and
                // its result is discarded.
                runCatching { updateNotification() }
                // The completer is handed down so the worker's Result is set only after both
                // providers have been processed.
                update(ctx, completer)
            }
            StringDecryptor.decrypt(byteArrayOf(), 179)
        }

        return future
    }

    private fun update(ctx: Context, completer: CallbackToFutureAdapter.Completer<Result>): Boolean {
        val bCount = updateProviderBWidgets(ctx)
        val aCount = updateProviderAWidgets(ctx)

        // Only two -1 counts give failure. With no widgets placed, both counts are 0, so the job
        // still succeeds and reschedules. For example, bCount 0 and aCount -1 give success.
        if (bCount < 0 && aCount < 0) {
            // Both providers failed
            completer.set(Result.failure())
        } else {
            // At least one provider succeeded → schedule next run
            completer.set(Result.success())
            val minutes = WeatherWorkScheduler.resolveInterval(60)
            // The resolved interval is multiplied by 60 before enqueueing, so a value of 60 is
            // passed on as 3600.
            WidgetUpdater.enqueueUpdate(AppContext.getContext(), minutes * 60)
        }
        return false
    }

    private fun updateProviderAWidgets(ctx: Context): Int {
        val mgr = AppWidgetManager.getInstance(ctx)
        // A failure to query the widget IDs is treated like having no widgets, so it yields 0
        // rather than -1.
        val ids = try { mgr.getAppWidgetIds(ComponentName(ctx, WeatherWidgetProvider::class.java)) } catch (e: Exception) { intArrayOf() }

        if (ids.isEmpty()) {
            Logger.create(StringDecryptor.decrypt(byteArrayOf(), 109))
                .info(StringDecryptor.decrypt(byteArrayOf(), 250))
            return 0
        }
        val manager = WidgetUpdater()
        // An exception from any single widget makes the whole provider count -1, even if earlier
        // widgets were already updated.
        return try {
            for (id in ids) {
                val views = manager.getRemoteViews(ctx)
                mgr.updateAppWidget(id, views)
            }
            Logger.create(StringDecryptor.decrypt(byteArrayOf(), 58))
                .info(StringDecryptor.decrypt(byteArrayOf(), 1) + ids.size + StringDecryptor.decrypt(byteArrayOf(), 175))
            ids.size
        } catch (e: Exception) {
            -1
        }
    }

    private fun updateProviderBWidgets(ctx: Context): Int {
        val owner = AppWidgetManager.getInstance(ctx)
        val ids = try { owner.getAppWidgetIds(ComponentName(ctx, WeatherWidgetLiteProvider::class.java)) } catch (e: Exception) { intArrayOf() }

        if (ids.isEmpty()) {
            Logger.create(StringDecryptor.decrypt(byteArrayOf(), 70))
                .info(AltStringDecryptor.decrypt(byteArrayOf(), 123))
            return 0
        }
        val manager = WidgetUpdater()
        return try {
            for (id in ids) {
                // Unlike the full provider, each lite widget receives the views from
                // getFallbackViews.
                val views = manager.getFallbackViews(ctx)
                owner.updateAppWidget(id, views)
            }
            Logger.create(AltStringDecryptor.decrypt(byteArrayOf(), 38))
                .info(AltStringDecryptor.decrypt(byteArrayOf(), 101) + ids.size + StringDecryptor.decrypt(byteArrayOf(), 245))
            ids.size
        } catch (e: Exception) {
            -1
        }
    }

    // Skipped on Android 8.0 / 8.1 (SDK 26 and 27).
    private suspend fun updateNotification() {
        val sdk = Build.VERSION.SDK_INT
        if (sdk != 26 && sdk != 27) {
            WeatherNotification().updateNotification(null)
        }
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 217)
        }
    }
}
