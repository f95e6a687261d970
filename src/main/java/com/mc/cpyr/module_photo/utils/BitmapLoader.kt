package com.mc.cpyr.module_photo.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Writes a captured picture to a file as JPEG. */
object BitmapLoader {
    fun saveBitmap(path: String, bitmap: Bitmap) {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
