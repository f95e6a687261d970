package com.vellafen.baselib.util

import android.content.Context
import android.net.ConnectivityManager
import com.dn.vi.app.base.context.AppContextHolder

/**
 * The device's network state.
 */
object NetworkUtils {

    /** Whether the active network is connected. */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
