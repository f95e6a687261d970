package app.navigation.core

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts screens from a context; from a non-activity context the intent gets a new task. */
class Navigator private constructor(private val context: Context) {

    fun start(intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun from(context: Context) = Navigator(context)
    }
}
