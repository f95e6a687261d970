package com.tz.gg.feed.pager

import com.dn.vi.app.base.listener.PageListener

class PageRequest(
    val key: String,
    val listener: PageListener
)
