/*
 * Generic envelope for a reverse-geocoding reply, with a payload of type T in regeocode next to a
 * numeric status.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.google.gson.annotations.SerializedName

class RegeocodeResponse<T>(
    @SerializedName("regeocode") val regeocode: T?,
    @SerializedName("status") val status: Int,
    @SerializedName("info") val info: String = "",
    @SerializedName("infocode") val infocode: String = ""
)
