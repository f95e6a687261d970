package com.dn.cxs.evnonex.base.model

/**
 * A point given by the geo services as "longitude,latitude".
 */
data class IpLocation(val longitude: Double, val latitude: Double)
