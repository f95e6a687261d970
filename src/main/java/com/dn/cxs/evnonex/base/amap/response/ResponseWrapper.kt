/*
 * Generic envelope that pairs a payload of type T with a numeric code; success and the presence of
 * data are checked separately.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.google.gson.annotations.SerializedName

/**
 * 通用响应包装
 */
class ResponseWrapper<T>(
    @SerializedName("data") val data: T?,
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String = "",
    @SerializedName("timestamp") val timestamp: String = ""
) {

    /**
     * Only code 200 counts as success, and a 200 reply can still carry null data.
     */
    val isSuccess: Boolean
        get() = code == 200

    val hasData: Boolean
        get() = data != null

    /**
     * The output leaves out timestamp.
     */
    override fun toString(): String {
        return "ResponseWrap(code=$code, message='$message', data=$data)"
    }
}
