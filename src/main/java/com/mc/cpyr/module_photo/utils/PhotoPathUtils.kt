package com.mc.cpyr.module_photo.utils

import android.content.Context
import android.os.Environment
import java.io.File

/** Where the camera page saves a captured picture: a new, time-named JPEG in the app's pictures folder. */
object PhotoPathUtils {
    fun createImagePath(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg").absolutePath
    }
}
