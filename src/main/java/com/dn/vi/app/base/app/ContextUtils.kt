package com.dn.vi.app.base.app

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {

    /** The activity a (wrapped) context belongs to, or null. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }
}
