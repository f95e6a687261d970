package com.dn.vi.app.base.ui

/** A screen that its pages can ask to go back. */
interface ProxyConfig {
    fun goBack()
}
