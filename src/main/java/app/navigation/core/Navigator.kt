package app.navigation.core

import android.content.Context
import android.content.Intent
import com.tz.gg.pipe.router.RouterFacade

/** Starts screens from a context, through the app's router facade (a new task when the context is no activity). */
class Navigator private constructor(private val context: Context) {

    fun start(intent: Intent) = RouterFacade.launchActivity(context, intent)

    companion object {
        @JvmStatic
        fun from(context: Context) = Navigator(context)
    }
}
