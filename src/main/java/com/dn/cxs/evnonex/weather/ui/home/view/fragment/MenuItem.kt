/*
 * Plain menu entry: a fixed type, plus a mutable title, icon id and description.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

data class MenuItem(
    val type: Int,
    var title: String,
    var iconId: Int,
    var desc: String,
)
