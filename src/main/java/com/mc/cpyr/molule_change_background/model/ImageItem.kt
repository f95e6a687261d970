package com.mc.cpyr.molule_change_background.model

/** An entry of the album list: an image (type 1) by its path, or the slot between images (type 2). */
class ImageItem(val type: Int = 1) {
    var path: String? = null
}
