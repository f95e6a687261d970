/*
 * Declares a single reset() operation for objects that can be returned to a starting state.
 */
package com.tz.gg.appproxy.online

interface Resettable {
    fun reset()
}
