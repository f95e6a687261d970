package com.dn.vi.app.cm.utils

import android.content.Context

object StringUtils {

    /** The app's string resource of the given name, or [default] when there is none. */
    fun getString(context: Context, name: String, default: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) default else context.getString(id)
    }
}
