package com.mc.cpyr.lib_common.utils.anim

/** The kinds of animation that [AnimationFactory] makes. */
enum class AnimType {
    ZOOM,
    ROTATION,
    VALUE,
    TRANSLATE
}
