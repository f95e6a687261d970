package com.mc.cpyr.weather.model.data.config

import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.h5.H5Play

object FeatureConfig {
    /** The H5 entry is off when no H5 page service is registered. */
    @JvmStatic
    fun isH5Disabled(): Boolean = ARouter.getInstance().navigation(H5Play::class.java) == null
}
