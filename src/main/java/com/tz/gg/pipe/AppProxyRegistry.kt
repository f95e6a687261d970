package com.tz.gg.pipe

import com.pandroidkno.uictsfactor.pph.R

/**
 * The containers of the web page's two panes (tool bar and page).
 */
object AppProxyRegistry {
    val leftContainer = R.id.web_left_container
    val rightContainer = R.id.web_right_container
}
