package com.mc.cpyr.lib_camera.wall

import com.google.gson.annotations.SerializedName

/** The background templates of the image config endpoint, each with its category (type). */
data class CategoryGroup(
    @SerializedName("imgArr") val items: List<ImageCategory>
)

/** The image config endpoint's answer: the template categories. */
typealias ImageConfig = CategoryGroup
