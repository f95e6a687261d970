package com.tz.gg.appproxy.wk

/** The daily alive-stat worker. */
typealias AliveStWork = AppAliveWork
