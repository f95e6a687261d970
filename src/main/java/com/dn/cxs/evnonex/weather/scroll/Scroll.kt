/*
 * Data holder pairing a fixed alpha float with two mutable boolean flags.
 */
package com.dn.cxs.evnonex.weather.scroll

data class Scroll(val alpha: Float, var isBlack: Boolean, var isWrite: Boolean)
