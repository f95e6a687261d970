/*
 * Gson-mapped reply envelope with a numeric code, message, status and typed data payload; its
 * properties are public to read but set only inside the class or by Gson.
 */
package com.tz.gg.appproxy.config

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("code")
    var code = 0
        private set

    @SerializedName("message")
    var message = ""
        private set

    @SerializedName("data")
    var data: T? = null
        private set

    @SerializedName("status")
    var status = ""
        private set
}
