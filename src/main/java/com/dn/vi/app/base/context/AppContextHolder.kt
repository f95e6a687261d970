package com.dn.vi.app.base.context

import android.app.Application
import android.content.Context

/**
 * Holds the application context from the start on.
 */
object AppContextHolder {

    private lateinit var context: Context

    fun setContext(context: Context) {
        this.context = context
    }

    fun getContext(): Context = context

    fun getApplication(): Application = context.applicationContext as Application
}
