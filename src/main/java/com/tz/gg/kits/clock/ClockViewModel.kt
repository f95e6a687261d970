/*
 * Holds the current hour, date and week texts and a Calendar in LiveData, all taken from the
 * system clock each time refresh runs. Construction calls refresh once and then registers a
 * broadcast receiver on the app context that calls refresh again when either of two actions
 * arrives. An AtomicBoolean makes registering and unregistering happen at most once each per
 * cycle, and onCleared unregisters. One lazily created Calendar is reused and changed in place on
 * every refresh.
 */
package com.tz.gg.kits.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.base.context.AppContextHolder
import com.tz.gg.pipe.PipeListener
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockViewModel : BaseViewModel(), PipeListener {

    private val analytics = AppLogger.getLogger(ByteDecoder.decode(byteArrayOf(), 105))

    // Format patterns for the hour, date and week texts
    class ClockFormatPatterns internal constructor() {
        var hourPattern: String = StringDecryptor.decrypt(byteArrayOf(), 11)
            private set
        var datePattern: String = ByteDecoder.decode(byteArrayOf(), 172)
            private set
        var weekPattern: String = ByteDecoder.decode(byteArrayOf(), 41)
            private set
    }

    /**
     * Created once, and its setters are private, so the three patterns stay fixed for the life of
     * the view model.
     */
    private val patterns = ClockFormatPatterns()

    // 小时
    val hourText = MutableLiveData<CharSequence>()

    // 日期
    private val dateText = MutableLiveData<CharSequence>()
    val weekText = MutableLiveData<CharSequence>()

    // 日期
    private val calendarData = MutableLiveData<Calendar>()
    /**
     * Despite its name, this returns the Calendar LiveData; the date text comes from
     * getDateTextFlow.
     */
    fun getDateText(): MutableLiveData<Calendar> = calendarData

    fun getDateTextFlow(): MutableLiveData<CharSequence> = dateText

    /**
     * The first access builds the Calendar and pushes it with setValue, which LiveData allows only
     * on the main thread, so the first getCurrentCalendar call must run there.
     */
    private val lazyCalendar = lazy {
        Calendar.getInstance().apply {
            this@ClockViewModel.getDateText()
                .setValue(this)
        }
    }

    /**
     * True while timeTickReceiver is registered.
     */
    private val registered = AtomicBoolean()

    override fun startListening() {
        // A second call while already registered does nothing, so the receiver is never registered
        // twice.
        if (registered.compareAndSet(false, true)) {
            AppContextHolder.getContext().registerReceiver(timeTickReceiver, IntentFilter().apply {
                addAction(ByteDecoder.decode(byteArrayOf(), 148))
                addAction(ByteDecoder.decode(byteArrayOf(), 57))
            })
            analytics.debug(ByteDecoder.decode(byteArrayOf(), 47))
        }
    }

    fun refresh() {
        // The same Calendar object is changed in place, so every posted calendarData value is that
        // one shared instance.
        getCurrentCalendar().timeInMillis = System.currentTimeMillis()
        calendarData.postValue(getCurrentCalendar())
        hourText.postValue(DateFormat.format(patterns.hourPattern, getCurrentCalendar()))
        dateText.postValue(DateFormat.format(patterns.datePattern, getCurrentCalendar()))
        weekText.postValue(DateFormat.format(patterns.weekPattern, getCurrentCalendar()))
    }

    // Refreshes the texts when one of the two matching actions arrives
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, i: Intent) {
            // Any other action reaching the receiver is ignored.
            if (StringDecryptor.decrypt(byteArrayOf(), 231) == i.action
                || StringDecryptor.decrypt(byteArrayOf(), 44) == i.action
            ) {
                refresh()
            }
        }
    }

    /**
     * This block comes after timeTickReceiver on purpose: Kotlin runs initializers in order, and
     * startListening would see a null receiver if init came first.
     */
    init {
        refresh()
        startListening()
    }

    //获取当前时间
    private fun getCurrentCalendar() = lazyCalendar.value

    fun stopListening() {
        // Android throws when unregistering a receiver that is not registered, and this check
        // avoids that.
        if (registered.compareAndSet(true, false)) {
            AppContextHolder.getContext()
                .unregisterReceiver(timeTickReceiver)
            analytics.debug(ByteDecoder.decode(byteArrayOf(), 91))
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopListening()
    }

}
