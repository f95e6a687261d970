package com.tz.gg.thrid.kuaishou

import androidx.fragment.app.FragmentActivity
import app.config.model.AppParams

/**
 * The short-video service the router provides: builds a video page for the host activity.
 */
interface KuaiShouVideo {
    fun createPage(activity: FragmentActivity, params: AppParams): KuaiShouVideoPage
}
