package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The H5 game page, a router service.
 */
interface H5Play : IProvider {
    /** Opens the H5 page; false when it could not be started. */
    fun startPlay(context: Context): Boolean
}
