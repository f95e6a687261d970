package com.mc.cpyr.module_magic_camera.model

import com.mc.cpyr.lib_camera.FaceType

/** An entry of the effect list, shown by its effect's animation. */
class FaceTemplate(val type: FaceType)
