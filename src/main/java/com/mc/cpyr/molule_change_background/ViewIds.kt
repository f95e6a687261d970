package com.mc.cpyr.molule_change_background

import com.mc.cpyr.lib_camera.R

/** The views of the album picker's rows, by the names its adapters use. */
object ViewIds {
    val albumCover = R.id.albumCover
    val albumSelected = R.id.albumSelected
    val albumName = R.id.albumName
    val albumPath = R.id.albumPath
}
