package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.view.TextureView

/** The view that the camera page's render thread draws the filtered preview on. */
class CameraPreviewView(context: Context) : TextureView(context)
