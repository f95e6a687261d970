/*
 * Reports proxy state by reading AppProxy.isStateReady on each call.
 */
package com.dn.cxs.evnonex.base.proxy

import com.tz.gg.appproxy.AppProxy

object ProxyChecker {
    fun isProxy(): Boolean {
        return AppProxy.isStateReady
    }

}
