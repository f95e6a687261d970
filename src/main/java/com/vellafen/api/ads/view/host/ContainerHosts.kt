/*
 * Extension that wraps any ViewGroup in a new ViewGroupHost, one per call.
 */
package com.vellafen.api.ads.view.host

import android.view.ViewGroup

fun ViewGroup.createHost(): ViewGroupHost {
    return ViewGroupHost(this)
}
