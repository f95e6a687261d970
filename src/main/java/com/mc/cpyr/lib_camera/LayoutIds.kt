package com.mc.cpyr.lib_camera

/** The camera library's layouts, by the names its adapters use. */
object LayoutIds {
    val ITEM_CARD = R.layout.item_camera_card
    val highlight_overlay = R.layout.highlight_overlay
}
