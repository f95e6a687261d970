package com.dn.cxs.evnonex.base.location

import com.dn.cxs.evnonex.base.model.IpLocation

/**
 * Reads the "longitude,latitude" text of the geo responses; null when it is missing or not two numbers.
 */
object LocationParser {

    fun parse(location: String?): IpLocation? {
        val parts = location?.split(",") ?: return null
        if (parts.size != 2) return null
        val longitude = parts[0].trim().toDoubleOrNull() ?: return null
        val latitude = parts[1].trim().toDoubleOrNull() ?: return null
        return IpLocation(longitude, latitude)
    }
}
