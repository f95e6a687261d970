/*
 * A Callable that returns the Long passed to its constructor on every call.
 */
package com.tz.gg.appproxy.config.bean

import java.util.concurrent.Callable

class ConstantCallable2<V>(private val V: Long) : Callable<Long> {
    override fun call(): Long {
        return V
    }
}
