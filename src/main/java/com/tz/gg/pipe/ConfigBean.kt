package com.tz.gg.pipe

import com.pandroidkno.uictsfactor.pph.R

/**
 * The layouts of the pipe's pages.
 */
object ConfigBean {
    val webPageLayout = R.layout.web_page
}
