package com.mc.cpyr.weather.bigFont

/** The red-packet card's looks: active (a task left, looping animation) and inactive (single animation). */
object BigFontStyles {
    @JvmField val activeStyle = R.drawable.red_pack_active
    @JvmField val inactiveStyle = R.drawable.red_pack_inactive
    @JvmField val loopAnimationBackground = R.drawable.red_pack_active
    @JvmField val singleAnimationBackground = R.drawable.red_pack_inactive
}

object BigFontResources {
    /** What the task list shows while it has no task. */
    @JvmField val taskAdapterResource = R.layout.red_pack_task_empty
}
