/*
 * Bundles a name, source and host, giving the host's context on demand.
 */
package com.tz.gg.feed.pager

import android.content.Context
import com.dn.vi.app.base.context.ContextSources as AppContext

class ItemParams(val name: String, val host: AppContext, val source: String) {
    fun getContext(): Context = host.context
}
