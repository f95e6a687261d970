/*
 * A WorkManager worker that, between 5:00 and 12:59 on a day with no recorded notification, checks
 * that the current-weather, day-weather and forecast stores all hold valid data. startWork runs
 * the checks in a coroutine and reports through the completer of a future. skipAlert runs first
 * and sets the result itself whenever it returns true. Otherwise the worker fails if any store is
 * not ready and succeeds if all three are.
 */
package com.mc.cpyr.weather.model.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.cxs.evnonex.base.proxy.DataStoreProvider
import com.dn.cxs.evnonex.weather.work.WeatherWorkScheduler
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KeyValueStore
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewDayAlertWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    /**
     * 通过 CallbackToFutureAdapter 启动一个协程,在协程中完成检查并通过 completer 设置结果。
     */
    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                val calendar = Calendar.getInstance()
                // When skipAlert returns true it has already set the result, so the coroutine only
                // needs to stop here.
                if (skipAlert(calendar, completer)) {
                    return@launch
                }

                // 判断最新当日的天气数据是否都已获取
                val currentHolder = DataStoreProvider.getCurrentWeatherStore().holder
                val dayWeatherHolder = DataStoreProvider.getWeatherStore().holder
                val forecast3Day = DataStoreProvider.getForecastStore().holder
                // A null holder makes its comparison with true false, so a missing store counts
                // the same as an invalid one.
                if (currentHolder?.isValid() == true && dayWeatherHolder?.isValid() == true && forecast3Day?.isValid() == true) {
                    // 3个存储维度都获取成功
                } else {
                    // Failure is reported as soon as any one of the three stores is not ready.
                    completer.set(ListenableWorker.Result.failure())
                    Logger.create(StringDecryptor.decrypt2(byteArrayOf(), 160))
                        .warn(StringDecryptor.decrypt2(byteArrayOf(), 142))
                    return@launch
                }

                // 仅切换一次调度器,块内无操作
                withContext(Dispatchers.IO) {
                }
                // Success is set only after all three holders have been found valid.
                completer.set(ListenableWorker.Result.success())
                Logger.create(StringDecryptor.decrypt2(byteArrayOf(), 77))
                    .info(ByteDecoder.decode(byteArrayOf(), 199))
            }
        }
    }

    /**
     * 检查当前时间与上次通知时间,需要结束本次任务时设置结果并返回 true。
     */
    private suspend fun skipAlert(
        calendar: Calendar,
        completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
    ): Boolean {
        val h = calendar.get(Calendar.HOUR_OF_DAY)
        val m = calendar.get(Calendar.MINUTE)
        // The range is inclusive on both ends, so 12:59 passes the check while 4:59 and 13:00 fall
        // through to the skip at the end.
        if (h in 5..12) {
            // 在5-12点之间,判断当天是否已经通知过
            val lastNotifyTimeMs = KeyValueStore.getLong(ByteDecoder.decode(byteArrayOf(), 75), 0L).blockingGet()
            // A stored value of 0 means no earlier notification, which becomes the epoch in this
            // Calendar.
            val lastTime = Calendar.getInstance()
            lastTime.timeInMillis = lastNotifyTimeMs

            // The 1000 ms floor rules out the default 0. The day match compares only the day of
            // the year and not the year.
            if (lastNotifyTimeMs > 1000L && lastTime.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                // 当天已经触发
                completer.set(ListenableWorker.Result.success())
                Logger.create(StringDecryptor.decrypt2(byteArrayOf(), 195))
                    .info(StringDecryptor.decrypt2(byteArrayOf(), 97) + WeatherWorkScheduler.formatTime(lastTime) + "]")
                return true
            }
            return false
        }
        // Outside the allowed hours the run still ends with success rather than failure.
        completer.set(ListenableWorker.Result.success())
        Logger.create(ByteDecoder.decode(byteArrayOf(), 209))
            .info(StringDecryptor.decrypt2(byteArrayOf(), 65) + h + ":" + m + "]")
        return true
    }

    companion object {
        init {
            // 类加载时解码一次,结果未被使用
            StringDecryptor.decrypt2(byteArrayOf(), 119)
        }
    }
}
