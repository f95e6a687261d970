package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.Logger.AppLogger
import com.dn.vi.app.repo.kv.KeyValueStore
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.wk.WorkScheduler.formatDateTime
import com.tz.gg.appproxy.wk.WorkScheduler.formatDuration
import java.util.Calendar
import kotlinx.coroutines.o00000OO
import kotlinx.coroutines.oOo00000_2
import kotlinx.coroutines.oo000o00

class AppAliveWork(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    companion object {
        private val store
            get() = AppLogger.forTag(serviceTag)

        val serviceTag = EncodedStrings.aliveTag()
        val serviceName = EncodedStrings.aliveKey()
    }

    private object AliveStartResolver : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
            oOo00000_2.o0O0OooO(o00000OO.oo00oOOo, oo000o00.oooO0Ooo()) {
                store.log(StringDecryptor.decrypt(byteArrayOf(), 1))
                val record = KeyValueStore.getRecord(serviceName)
                val current = Calendar.getInstance()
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
                    store.append("%s%s%s%s%s".format(t1.formatDateTime(), StringDecryptor.decrypt(byteArrayOf(), 0), t2.formatDateTime(), ByteDecoder.decode(byteArrayOf(), 211), current.formatDateTime()))
                    if(current.after(t2)){
                        store.log("${StringDecryptor.decrypt(byteArrayOf(), 31)}${record.count}${ByteDecoder.decode(byteArrayOf(), 219)}${record.count + 1})")
                        StatsDispatcher.dispatchName(ByteDecoder.decode(byteArrayOf(), 72))
                        KeyValueStore.saveCount(serviceName,record.count + 1)
                    }else{
                        store.logDetail("${ByteDecoder.decode(byteArrayOf(), 28)}${record.count})")
                    }
                }else{
                    store.log("${ByteDecoder.decode(byteArrayOf(), 199)}${record?.count})")
                    StatsDispatcher.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 118))
                    KeyValueStore.saveCount(serviceName, 1)
                }
                completer.set(ListenableWorker.Result.O00Oo0O())
                // run again at 01:00:01 tomorrow
                val dayCal = Calendar.getInstance()
                dayCal.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH),current.get(Calendar.DAY_OF_MONTH),1,0,1)
                dayCal.add(Calendar.DAY_OF_MONTH,1)
                val millis = dayCal.timeInMillis - System.currentTimeMillis()
                store.log("${ByteDecoder.decode(byteArrayOf(), 157)}${dayCal.formatDateTime()}${ByteDecoder.decode(byteArrayOf(), 82)}${millis.formatDuration()})")
                WorkScheduler.scheduleAppAlive(delaySeconds = millis/1000)
            }
            return Companion.serviceTag
        }
    }

    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        return CallbackToFutureAdapter.getFuture(AliveStartResolver)
    }
}
