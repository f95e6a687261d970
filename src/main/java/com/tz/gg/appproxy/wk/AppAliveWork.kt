/*
 * Counts a background keep-alive job at most once per counting window and then reschedules it.
 * startWork gives WorkManager a future from AliveStartResolver, which launches a coroutine on the
 * IO dispatcher. That coroutine reads the record stored under serviceName, raises or starts its
 * count, and sends a stats event. It then completes the future with success and asks WorkScheduler
 * for the next run at 01:00:01 the following day.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KeyValueStore
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.wk.WorkScheduler.formatDateTime
import com.tz.gg.appproxy.wk.WorkScheduler.formatDuration
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppAliveWork(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    companion object {
        private val store
            get() = Logger.getLogger(serviceTag)

        /**
         * The same tag names the logger, both unique names and the future's debug label.
         */
        val serviceTag = EncodedStrings.aliveTag()
        val serviceName = EncodedStrings.aliveKey()

        fun getUniqueName(): String = serviceTag

        fun getUniqueWorkName(): String = serviceTag
    }

    /**
     * A singleton resolver; attachCompleter returns serviceTag, which CallbackToFutureAdapter uses
     * only as a label for the future.
     */
    private object AliveStartResolver : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                store.info(StringDecryptor.decrypt(byteArrayOf(), 1))
                val record = KeyValueStore.getRecord(serviceName)
                val current = Calendar.getInstance()
                // A null record and a stored count of zero both fall to the else branch, which
                // resets the count to 1.
                if(record != null && record.count != 0){
                    val t1 = Calendar.getInstance()
                    t1.timeInMillis = record.time
                    // the next count is due from 01:00:01 on the day after the last record
                    val t2 = Calendar.getInstance()
                    t2.timeInMillis = record.time
                    t2.add(Calendar.DAY_OF_MONTH,1)
                    t2.set(Calendar.HOUR_OF_DAY, 1)
                    t2.set(Calendar.MINUTE, 0)
                    t2.set(Calendar.SECOND, 1)
                    t2.set(Calendar.MILLISECOND, 0)
                    store.debug("%s%s%s%s%s".format(formatDateTime(t1), StringDecryptor.decrypt(byteArrayOf(), 0), formatDateTime(t2), ByteDecoder.decode(byteArrayOf(), 211), formatDateTime(current)))
                    // The count only rises when now is strictly after t2. Example: last record at
                    // 23:00 on day 5 gives t2 = 01:00:01 on day 6, so a run at 00:30 on day 6 only
                    // logs, while a run at 02:00 on day 6 counts.
                    if(current.after(t2)){
                        store.info("${StringDecryptor.decrypt(byteArrayOf(), 31)}${record.count}${ByteDecoder.decode(byteArrayOf(), 219)}${record.count + 1})")
                        StatsDispatcher.dispatchName(ByteDecoder.decode(byteArrayOf(), 72))
                        KeyValueStore.saveCount(serviceName,record.count + 1)
                    }else{
                        store.debug("${ByteDecoder.decode(byteArrayOf(), 28)}${record.count})")
                    }
                }else{
                    store.info("${ByteDecoder.decode(byteArrayOf(), 199)}${record?.count})")
                    StatsDispatcher.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 118))
                    KeyValueStore.saveCount(serviceName, 1)
                }
                // The future is completed before the next run is computed, so the reported result
                // does not wait on scheduling.
                completer.set(ListenableWorker.Result.success())
                // run again at 01:00:01 tomorrow
                val dayCal = Calendar.getInstance()
                // This set call leaves the millisecond field from getInstance unchanged. Example:
                // a run at 14:00 on day 6 targets 01:00:01 on day 7, about 11 hours ahead.
                dayCal.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH),current.get(Calendar.DAY_OF_MONTH),1,0,1)
                dayCal.add(Calendar.DAY_OF_MONTH,1)
                // The delay is measured from the clock at this point, and dividing by 1000 below
                // drops any sub-second remainder.
                val millis = dayCal.timeInMillis - System.currentTimeMillis()
                store.info("${ByteDecoder.decode(byteArrayOf(), 157)}${formatDateTime(dayCal)}${ByteDecoder.decode(byteArrayOf(), 82)}${formatDuration(millis)})")
                WorkScheduler.scheduleAppAlive(delaySeconds = millis/1000)
            }
            return Companion.serviceTag
        }
    }

    /**
     * Returns at once. WorkManager waits on this future, which the resolver's coroutine completes.
     */
    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        return CallbackToFutureAdapter.getFuture(AliveStartResolver)
    }
}
