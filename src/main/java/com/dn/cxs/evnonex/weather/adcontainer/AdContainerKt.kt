/*
 * Wraps any ViewGroup in a ViewGroupHost so it can serve as an ad container.
 */
package com.dn.cxs.evnonex.weather.adcontainer

import android.view.ViewGroup
import com.vellafen.api.ads.view.host.ViewGroupHost

fun ViewGroup.toAdContainer(): ViewGroupHost {
    return ViewGroupHost(this)
}
