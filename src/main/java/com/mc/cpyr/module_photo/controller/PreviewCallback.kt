package com.mc.cpyr.module_photo.controller

import android.graphics.Bitmap

/** Handed the picture that a capture reads back from the preview. */
interface PreviewCallback {
    fun onBitmapCaptured(bitmap: Bitmap)
}
