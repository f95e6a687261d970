package com.tz.gg.pipe.router

import android.content.Context
import android.content.Intent

/**
 * Routes a pipe's intent into the app.
 */
interface PipeRouter {

    fun handleDefault(context: Context, intent: Intent?): Int

    fun route(context: Context, intent: Intent?): Int
}
