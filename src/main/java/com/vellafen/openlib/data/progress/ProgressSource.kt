package com.vellafen.openlib.data.progress

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import com.dn.vi.app.base.context.AppContextHolder

/** The charge of the battery while it charges, as a percent; 0 while it does not. */
class ProgressInfo(val value: Int) {
    fun percent() = value
}

/** The charge progress, from the battery broadcast, for as long as a page observes it. */
object ProgressSource {

    private val progress = object : LiveData<ProgressInfo>() {
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = update(intent)
        }

        fun update(intent: Intent) {
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
            value = ProgressInfo(if (plugged) level * 100 / scale else 0)
        }

        override fun onActive() {
            AppContextHolder.getContext().registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let(::update)
        }

        override fun onInactive() {
            AppContextHolder.getContext().unregisterReceiver(receiver)
        }
    }

    fun progressLiveData(): LiveData<ProgressInfo> = progress
}
