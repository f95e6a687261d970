package com.mc.cpyr.lib_camera.wall

import com.google.gson.annotations.SerializedName

/** Generic API response structure */
data class ApiResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: T?
)
