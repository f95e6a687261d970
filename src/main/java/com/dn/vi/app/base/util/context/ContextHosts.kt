package com.dn.vi.app.base.util.context

import android.app.Activity
import android.content.Context
import com.dn.vi.app.base.app.ContextUtils

/** The activity that hosts views of this context, or null when it has none. */
fun Context.findHost(): Activity? = ContextUtils.findActivity(this)
