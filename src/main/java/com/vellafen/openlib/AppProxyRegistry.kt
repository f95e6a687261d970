package com.vellafen.openlib

import com.pandroidkno.uictsfactor.pph.R

/** What the app gives the library's screens: the theme of the full-screen ad dialog. */
object AppProxyRegistry {
    val dialogTheme: Int = R.style.AdDialogTheme
}
