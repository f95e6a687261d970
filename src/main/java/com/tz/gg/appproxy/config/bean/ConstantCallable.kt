/*
 * Wraps a fixed Int so that every call() returns that same value.
 */
package com.tz.gg.appproxy.config.bean

import java.util.concurrent.Callable

class ConstantCallable<V>(private val value: Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
