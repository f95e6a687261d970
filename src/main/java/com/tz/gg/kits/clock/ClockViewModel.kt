package com.tz.gg.kits.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.lifecycle.oOO0ooOO
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.pipe.PipeListener
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockViewModel : BaseViewModel(), PipeListener {

    private val analytics = AppLogger.create(ByteDecoder.decode(byteArrayOf(), 105))

    // Format patterns for the hour, date and week texts
    class ClockFormatPatterns internal constructor() {
        var hourPattern: String = StringDecryptor.decrypt(byteArrayOf(), 11)
            private set
        var datePattern: String = ByteDecoder.decode(byteArrayOf(), 172)
            private set
        var weekPattern: String = ByteDecoder.decode(byteArrayOf(), 41)
            private set
    }

    private val patterns = ClockFormatPatterns()

    // 小时
    val hourText = oOO0ooOO<CharSequence>()

    // 日期
    private val dateText = oOO0ooOO<CharSequence>()
    val weekText = oOO0ooOO<CharSequence>()

    // 日期
    private val calendarData = oOO0ooOO<Calendar>()
    fun getDateText(): oOO0ooOO<Calendar> = calendarData

    fun getDateTextFlow(): oOO0ooOO<CharSequence> = dateText

    private val lazyCalendar = lazy {
        Calendar.getInstance().apply {
            this@ClockViewModel.getDateText()
                .OooOooo(this)
        }
    }

    private val registered = AtomicBoolean()

    override fun startListening() {
        if (registered.compareAndSet(false, true)) {
            appContext().registerReceiver(timeTickReceiver, IntentFilter().apply {
                addAction(ByteDecoder.decode(byteArrayOf(), 148))
                addAction(ByteDecoder.decode(byteArrayOf(), 57))
            })
            analytics.log(ByteDecoder.decode(byteArrayOf(), 47))
        }
    }

    fun refresh() {
        getCurrentCalendar().timeInMillis = System.currentTimeMillis()
        calendarData.o0OO00oO(getCurrentCalendar())
        hourText.o0OO00oO(DateFormat.format(patterns.hourPattern, getCurrentCalendar()))
        dateText.o0OO00oO(DateFormat.format(patterns.datePattern, getCurrentCalendar()))
        weekText.o0OO00oO(DateFormat.format(patterns.weekPattern, getCurrentCalendar()))
    }

    // Refreshes the texts when one of the two matching actions arrives
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, i: Intent) {
            if (StringDecryptor.decrypt(byteArrayOf(), 231) == i.action
                || StringDecryptor.decrypt(byteArrayOf(), 44) == i.action
            ) {
                refresh()
            }
        }
    }

    init {
        refresh()
        startListening()
    }

    //获取当前时间
    private fun getCurrentCalendar() = lazyCalendar.value

    fun stopListening() {
        if (registered.compareAndSet(true, false)) {
            appContext()
                .unregisterReceiver(timeTickReceiver)
            analytics.log(ByteDecoder.decode(byteArrayOf(), 91))
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopListening()
    }

}
