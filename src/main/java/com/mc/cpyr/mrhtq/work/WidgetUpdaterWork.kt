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
import kotlinx.coroutines.oo000o00

/**
 * WorkManager worker that refreshes both weather widget providers and
 * schedules the next refresh when at least one of them succeeded.
 */
class WidgetUpdaterWork(
    context: Context,
    params: WorkerParameters,
) : ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        Logger.withTag(StringDecryptor.decrypt(byteArrayOf(), 154))
            .log(AltStringDecryptor.decrypt(byteArrayOf(), 28))

        val ctx = applicationContext

        // The coroutine completes the future once the widgets are updated.
        val future = CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch(oo000o00.oO00oOo0()) {
                updateNotification()
                update(ctx, completer)
            }
            StringDecryptor.decrypt(byteArrayOf(), 179)
        }

        return future
    }

    private fun update(ctx: Context, completer: CallbackToFutureAdapter.Completer<Result>): Boolean {
        val bCount = updateProviderBWidgets(ctx)
        val aCount = updateProviderAWidgets(ctx)

        if (bCount < 0 && aCount < 0) {
            // Both providers failed
            completer.set(Result.oooO0Ooo())
        } else {
            // At least one provider succeeded → schedule next run
            completer.set(Result.O00Oo0O())
            val minutes = WeatherWorkScheduler.computeIntervalMinutes(60)
            WidgetUpdater.scheduleUpdate(AppContext.get(), minutes)
        }
        return false
    }

    private fun updateProviderAWidgets(ctx: Context): Int {
        val mgr = AppWidgetManager.getInstance(ctx)
        val ids = try { mgr.getAppWidgetIds(ComponentName(ctx, WeatherWidgetProvider::class.java)) } catch (e: Exception) { intArrayOf() }

        if (ids.isEmpty()) {
            Logger.withTag(StringDecryptor.decrypt(byteArrayOf(), 109))
                .log(StringDecryptor.decrypt(byteArrayOf(), 250))
            return 0
        }
        val manager = WidgetUpdater()
        return try {
            for (id in ids) {
                val views = manager.getRemoteViews(ctx)
                mgr.updateAppWidget(id, views)
            }
            Logger.withTag(StringDecryptor.decrypt(byteArrayOf(), 58))
                .log(StringDecryptor.decrypt(byteArrayOf(), 1) + ids.size + StringDecryptor.decrypt(byteArrayOf(), 175))
            ids.size
        } catch (e: Exception) {
            -1
        }
    }

    private fun updateProviderBWidgets(ctx: Context): Int {
        val owner = AppWidgetManager.getInstance(ctx)
        val ids = try { owner.getAppWidgetIds(ComponentName(ctx, WeatherWidgetLiteProvider::class.java)) } catch (e: Exception) { intArrayOf() }

        if (ids.isEmpty()) {
            Logger.withTag(StringDecryptor.decrypt(byteArrayOf(), 70))
                .log(AltStringDecryptor.decrypt(byteArrayOf(), 123))
            return 0
        }
        val manager = WidgetUpdater()
        return try {
            for (id in ids) {
                val views = manager.getFallbackViews(ctx)
                owner.updateAppWidget(id, views)
            }
            Logger.withTag(AltStringDecryptor.decrypt(byteArrayOf(), 38))
                .log(AltStringDecryptor.decrypt(byteArrayOf(), 101) + ids.size + StringDecryptor.decrypt(byteArrayOf(), 245))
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
