/*
 * Holds a city or district location that Gson parses from short JSON keys, and builds a display
 * name from it. getShowLocationName and toString both go through buildCacheName, which takes the
 * first non-empty text among formatAddress, district, name and streetName. Equality and hashing
 * use only name and adCode.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import com.google.gson.annotations.SerializedName

open class CityInfo {

    /**
     * 城市名，例：广州市
     */
    @SerializedName("n")
    var name: String = ""

    /**
     * 高德行政代码
     */
    @SerializedName("ac")
    var adCode: String = ""

    /**
     * 经度
     */
    @SerializedName("lng")
    var lng: String = ""

    /**
     * 纬度
     */
    @SerializedName("lat")
    var lat: String = ""

    /**
     * 区县信息
     */
    @SerializedName("district")
    var district: String = ""

    /**
     * Gson skips transient fields by default, so streetName is never read from or written to JSON
     * and has to be set in code.
     */
    @Transient
    var streetName: String = ""

    /**
     * 格式化地址
     */
    @SerializedName("formatAddress")
    var formatAddress: String = ""

    /**
     * 格式化地址(区)
     */
    @SerializedName("formatDistrict")
    var formatDistrict: String = ""

    /**
     * This selection flag is also transient, so it never reaches JSON, and equals ignores it.
     */
    @Transient
    var selected: Boolean = false

    /**
     * Called with formatAddress as value. If it differs from formatDistrict, formatDistrict and a
     * space come first: district "天河区" with address "体育西路" gives "天河区 体育西路". An empty
     * formatDistrict still adds a lone space. Name is used only when the two are equal.
     */
    private fun appendIfDifferent(builder: StringBuilder, value: String) {
        if (value != formatDistrict) {
            builder.append(formatDistrict).append(" ")
        } else if (value != name) {
            builder.append(name).append(" ")
        }
    }

    private fun buildCacheName(): String {
        val builder = StringBuilder()
        when {
            formatAddress.isNotEmpty() -> {
                appendIfDifferent(builder, formatAddress)
                builder.append(formatAddress)
            }
            district.isNotEmpty() -> {
                builder.append(district)
            }
            name.isNotEmpty() -> {
                builder.append(name)
            }
            streetName.isNotEmpty() -> {
                builder.append(streetName)
            }
        }
        return builder.toString()
    }

    fun hasCoordinates(): Boolean {
        return lng.isNotEmpty() && lat.isNotEmpty()
    }

    fun getShowLocationName(): String {
        return buildCacheName()
    }

    /**
     * Two cities match on name and adCode alone, even if their coordinates, addresses or selection
     * differ. hashCode uses the same two fields, so set and map lookups stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CityInfo
        return name == other.name &&
                adCode == other.adCode
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + adCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CityInfo(" +
                "name='$name', " +
                "adCodeAmap='$adCode', " +
                "lng='$lng', " +
                "lat='$lat', " +
                "district='$district', " +
                "streetName='$streetName', " +
                "selected=$selected, " +
                "formatAddress='$formatAddress', " +
                "formatDistrict='$formatDistrict', " +
                "showLocationName='${getShowLocationName()}')"
    }
}
