package app.cache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.tz.gg.pipe.Pipe

/** Listens for the screen going on and off and hands each change to [AppProxyCache]'s listeners. */
class ScreenReceiverStarter(context: Context) : Pipe {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppProxyCache.getListeners().forEach { it.onChanged(context, intent) }
        }
    }

    init {
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF).apply { addAction(Intent.ACTION_SCREEN_ON) }
        context.applicationContext.registerReceiver(receiver, filter)
    }
}
