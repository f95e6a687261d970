/*
 * Pairs a nullable name, bitmap and label with a non-null FaceType value.
 */
package com.mc.cpyr.lib_camera.info

import com.mc.cpyr.lib_camera.FaceType

data class FaceCapture(val name: String?,
                       val bitmap: android.graphics.Bitmap?,
                       val label: String?,
                       val type: FaceType)
