/*
 * Wraps an API response for Gson: the payload sits under the key res and has a private setter, so
 * outside code can only read it.
 */
package com.tz.gg.feed.pager

import com.google.gson.annotations.SerializedName

class ApiEnvelope<T> {
    @SerializedName("res")
    var result: T? = null
        private set

    @SerializedName("version")
    private var version: String = ""
}
