package com.mc.cpyr.lib_camera.wall

import com.google.gson.annotations.SerializedName

/** Images returned by the wall config endpoint */
data class WallImages(
    @SerializedName("imgArr") val imgArr: List<WallImage>?
)
