package com.mc.cpyr.module_magic_camera.model

import android.graphics.Bitmap

/** A sample of a face effect: its picture, name and the effect's value; the original photo carries [itemOptions]. */
class CameraTemplate(
    val imageUrl: Bitmap,
    val title: String,
    val value: Int,
    var isSelected: Boolean = false,
    val flag: Boolean = false,
    val itemOptions: SampleItemOptions? = null,
) {
    class SampleItemOptions(val isOriginal: Boolean, val originalPhoto: Bitmap)
}
