/*
 * Routes an incoming intent by starting MainActivity and copying the incoming intent's data URI
 * when one is present. Both methods return 0.
 */
package com.tz.dln.app

import android.content.Context
import android.content.Intent
import app.launcher.MainActivity
import com.tz.gg.pipe.router.PipeRouter

class ActivityIntentRouter : PipeRouter {
    override fun handleDefault(context: Context, intent: Intent?): Int {
        return 0
    }

    override fun route(context: Context, intent: Intent?): Int {
        val i = Intent(context, MainActivity::class.java)
        intent?.getData()?.let {
            i.data = it
        }
        context.startActivity(i)
        return 0
    }
}
