package com.tz.gg.pipe.router

import android.content.Context
import android.content.ContextWrapper

/**
 * A context with the name and scenes of the plugin it belongs to.
 */
open class ContextBase(context: Context, val name: String, val scenes: String) : ContextWrapper(context)
