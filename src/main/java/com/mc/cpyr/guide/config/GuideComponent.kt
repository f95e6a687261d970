package com.mc.cpyr.guide.config

import android.view.LayoutInflater
import android.view.View

/** A view shown beside the highlighted target: on the side [getAnchor], aligned by [getFitPosition], moved by the offsets (dp). */
interface GuideComponent {
    fun getView(inflater: LayoutInflater): View
    fun getAnchor(): Int
    fun getFitPosition(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val FIT_START = 16
        const val FIT_END = 32
        const val FIT_CENTER = 48

        fun defaultAnchor(): Int = ANCHOR_BOTTOM

        fun defaultFitPosition(): Int = FIT_CENTER
    }
}
