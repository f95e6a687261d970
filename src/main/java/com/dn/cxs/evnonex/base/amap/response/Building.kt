/*
 * Gson maps a building's name and type, both typed Any?, and toString prints each value inside
 * quotes.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.google.gson.annotations.SerializedName

data class Building(
    @SerializedName("name")
    val name: Any?,
    @SerializedName("type")
    val type: Any?
) {
    override fun toString(): String {
        return "Building(name='$name', type='$type')"
    }
}
