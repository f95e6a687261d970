package com.tz.gg.thrid.kuaishou

import androidx.fragment.app.Fragment

/**
 * A short-video page built by [KuaiShouVideo].
 */
interface KuaiShouVideoPage {
    fun fragment(): Fragment
}
