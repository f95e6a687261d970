package com.mc.cpyr.module_photo.model

/** A photo of the media store, by its file path. */
data class ImageItem(val path: String)
