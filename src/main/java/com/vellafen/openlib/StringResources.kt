package com.vellafen.openlib

import com.pandroidkno.uictsfactor.pph.R

/** The library's string resources. */
object StringResources {
    val agreementContent = R.string.agreement_content
}
