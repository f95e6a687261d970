package com.vellafen.apiimpl.image

object ImageDefaults {
    /** 默认占位图（纯色） */
    val DEFAULT_DRAWABLE = android.R.color.darker_gray
}
