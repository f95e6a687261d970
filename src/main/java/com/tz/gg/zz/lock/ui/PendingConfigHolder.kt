/*
 * Holds one nullable route item, shared across threads through an atomic reference.
 */
package com.tz.gg.zz.lock.ui

import com.tz.gg.appproxy.config.bean.AppProxyConfig
import java.util.concurrent.atomic.AtomicReference

/**
 * 线程安全的、内存级的单例对象
 */
object PendingConfigHolder {
    val pending = AtomicReference<AppProxyConfig.RouteItem?>()
}
