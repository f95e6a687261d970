// Stand-in for the portrait-segmentation cloud client that WallClient starts (absent from the tree; its service is
// an outside server that is not rebuilt): init() prepares nothing.
package com.mc.cpyr.txapi

class TxApiClient private constructor() {

    fun init() {}

    companion object {
        private val shared by lazy { TxApiClient() }

        fun getInstance(): TxApiClient = shared
    }
}
