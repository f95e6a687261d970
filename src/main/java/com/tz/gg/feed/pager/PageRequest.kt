/*
 * Immutable pairing of a string key with a ContextSources listener.
 */
package com.tz.gg.feed.pager

import com.dn.vi.app.base.context.ContextSources

class PageRequest(
    val key: String,
    val listener: ContextSources
)
