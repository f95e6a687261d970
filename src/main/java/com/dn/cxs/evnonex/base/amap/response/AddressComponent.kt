/*
 * Gson maps an address component onto this class. Most parts are typed Any?, so each holds
 * whatever JSON value Gson read. cityOrProvince picks the first of city or province that arrived
 * as a string.
 */
package com.dn.cxs.evnonex.base.amap.response

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @SerializedName("adcode")
    val adcode: String?,
    @SerializedName("building")
    val building: Building?,
    @SerializedName("businessAreas")
    val businessAreas: List<Any?>?,
    @SerializedName("city")
    val city: Any?,
    @SerializedName("citycode")
    val citycode: Any?,
    @SerializedName("country")
    val country: Any?,
    @SerializedName("district")
    val district: Any?,
    @SerializedName("neighborhood")
    val neighborhood: Any?,
    @SerializedName("province")
    val province: Any?,
    @SerializedName("streetNumber")
    val streetNumber: Any?,
    @SerializedName("towncode")
    val towncode: Any?,
    @SerializedName("township")
    val township: Any?
) {
    // City when it is a string, otherwise province, otherwise empty.
    val cityOrProvince: String
        get() {
            // A JSON array or object read into Any? is not a String, so the safe cast gives null.
            // For example, city [] with province "X" returns "X".
            val city = this.city as? String
            // Province gets the same cast, so a non-string province also counts as missing. If
            // both fail, the result is the empty string.
            val province = this.province as? String
            return when {
                city != null -> city
                province != null -> province
                else -> ""
            }
        }

    /**
     * Only adcode is wrapped in quotes, so a null adcode prints as 'null'. Building is printed
     * through its own toString.
     */
    override fun toString(): String {
        return "AddressComponent(adcode='$adcode', building=$building, businessAreas=$businessAreas" +
                ", city=$city, citycode=$citycode, country=$country, district=$district" +
                ", neighborhood=$neighborhood, province=$province, streetNumber=$streetNumber, towncode=" +
                "$towncode, township=$township)"
    }
}
