package com.mc.cpyr.lib_camera.image

import android.util.Log

/**
 * The camera pages' logger. The files call it as CameraLog and CameraLogger, through
 * getInstance(), instance and logger().
 */
object CameraLog {

    private const val TAG = "camera"

    @JvmStatic
    fun getInstance(): CameraLog = this

    val instance: CameraLog
        @JvmName("instance") get() = this

    fun logger(): CameraLog = this

    val logger: CameraLog
        get() = this

    fun log(msg: String?) {
        Log.d(TAG, msg.orEmpty())
    }

    fun d(msg: String?) = log(msg)

    fun info(msg: String?) {
        Log.i(TAG, msg.orEmpty())
    }
}
