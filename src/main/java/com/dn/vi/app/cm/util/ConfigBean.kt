package com.dn.vi.app.cm.util

import android.content.Context

/**
 * The locale that the context's configuration gives.
 */
object ConfigBean {

    val instance: ConfigBean
        get() = this

    fun resolve(context: Context): String = context.resources.configuration.locales[0].toString()
}
