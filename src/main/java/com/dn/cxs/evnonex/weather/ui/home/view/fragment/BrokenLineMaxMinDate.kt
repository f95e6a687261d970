/*
 * Four temperature bounds; each maximum starts at Int.MIN_VALUE and each minimum at Int.MAX_VALUE.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

data class BrokenLineMaxMinDate(
    // 最大的高温
    var maxHigh: Int = Int.MIN_VALUE,
    // 最小的高温
    var minHigh: Int = Int.MAX_VALUE,
    // 最大的低温
    var maxLow: Int = Int.MIN_VALUE,
    // 最小的温度
    var minLow: Int = Int.MAX_VALUE,
)
