/*
 * Single-method callback that receives a CallbackPayload, which may be null.
 */
package com.tz.gg.feed.pager

interface ResultCallback {
    fun onResult(
        result: CallbackPayload?
    )
}
