package com.dn.vi.app.base.loading.state

/** A page that shows its own loading: told when a load starts and when it ends (failed or not). */
interface LoadStateListener {
    fun onLoadStart()

    fun onLoadFinished(failed: Boolean, err: Throwable?)
}
