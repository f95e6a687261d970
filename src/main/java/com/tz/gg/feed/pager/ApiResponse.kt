/*
 * Gson envelope: errno defaults to -1, and data is read-only outside the class.
 */
package com.tz.gg.feed.pager

import com.google.gson.annotations.SerializedName

/**
 * The API response
 */
open class ApiResponse<T> {
    @SerializedName("errno")
    private var errno = -1

    @SerializedName("data")
    var data: T? = null
        private set
}
