package com.dn.vi.app.base.context

import android.content.Context

/** The context of the page that builds a feed page (the hosting activity), handed to the page's builders. */
class ContextSources(val context: Context) {
    companion object {
        fun from(context: Context) = ContextSources(context)

        fun of(context: Context) = ContextSources(context)
    }
}
