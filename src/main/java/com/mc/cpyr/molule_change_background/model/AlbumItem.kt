package com.mc.cpyr.molule_change_background.model

/** A folder of the media store's images; the first album holds them all. */
class AlbumItem(val name: String, images: List<ImageItem> = emptyList()) {
    val images: MutableList<ImageItem> = images.toMutableList()

    fun addImage(image: ImageItem) {
        images += image
    }
}
