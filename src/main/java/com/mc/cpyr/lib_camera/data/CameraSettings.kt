package com.mc.cpyr.lib_camera.data

import com.tencent.mmkv.MMKV

/** The change-background page's stored counters: how often it was entered, and whether it ever was. */
class CameraSettings private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    var enterCount: Int
        get() = kv.decodeInt("camera_enter_count", 0)
        set(value) {
            kv.encode("camera_enter_count", value)
        }

    var entered: Boolean
        get() = kv.decodeBool("camera_entered")
        set(value) {
            kv.encode("camera_entered", value)
        }

    companion object {
        val instance: CameraSettings by lazy { CameraSettings() }
    }
}
