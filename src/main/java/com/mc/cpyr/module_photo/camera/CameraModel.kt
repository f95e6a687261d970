package com.mc.cpyr.module_photo.camera

import com.mc.cpyr.module_photo.controller.PreviewCallback
import com.mc.cpyr.module_photo.gpu.render.config.FilterConfig

/**
 * The camera page's state shared with the render thread: who gets a captured picture, whether a capture is
 * pending, the filter settings and the adjust bar's brightness and zoom.
 */
class CameraModel {
    @JvmField
    var callback: PreviewCallback? = null

    @JvmField
    var capturePending = false

    @JvmField
    var config: FilterConfig? = null

    val controller = Controller()

    class Controller {
        var brightness = 0f
        var zoom = 0f
    }

    companion object {
        private val shared by lazy { CameraModel() }

        @JvmStatic
        fun getInstance(): CameraModel = shared

        @JvmStatic
        fun create(): CameraModel = CameraModel()
    }
}
