/*
 * Callback that handles an action given a host and factory, and closes.
 */
package com.vellafen.api.ui.host

import com.vellafen.api.ui.render.ViewFactory

interface HostCallback {

    fun handleAction(viewHost: ViewHost, viewFactory: ViewFactory): Boolean

    fun close()
}
