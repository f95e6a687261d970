/*
 * Gson maps one point of interest onto this class. Only name is typed String?; every other field
 * is Any? and holds whatever JSON value arrived, so callers must cast before use.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.google.gson.annotations.SerializedName

data class Poi(
    @SerializedName("address")
    val address: Any?,
    @SerializedName("businessarea")
    val businessarea: Any?,
    @SerializedName("direction")
    val direction: Any?,
    @SerializedName("distance")
    val distance: Any?,
    @SerializedName("id")
    val id: Any?,
    @SerializedName("location")
    val location: Any?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("poiweight")
    val poiweight: Any?,
    @SerializedName("tel")
    val tel: Any?,
    @SerializedName("type")
    val type: Any?
)
