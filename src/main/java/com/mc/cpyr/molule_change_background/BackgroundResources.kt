package com.mc.cpyr.molule_change_background

import com.mc.cpyr.lib_camera.R

/** The layouts of the album picker's lists, by the names its adapters use. */
object BackgroundResources {
    val albumItemLayout = R.layout.item_album
}
