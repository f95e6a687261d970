package com.mc.cpyr.module_lottery

import com.pandroidkno.uictsfactor.pph.R

/** Colour resources of the lottery pages. */
object LotteryColors {
    val statusBarColor = R.color.lottery_status_bar
}
