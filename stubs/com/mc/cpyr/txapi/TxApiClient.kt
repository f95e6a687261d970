// Stand-in for the portrait-segmentation cloud client that WallClient starts and ChangeBgEditViewModel asks (absent
// from the tree; its service is an outside server that is not rebuilt): init() prepares nothing, and a segmentation
// request fails as an unreachable service does.
package com.mc.cpyr.txapi

import java.io.IOException

class TxApiClient private constructor() {

    fun init() {}

    /** The cut-out portrait of the picture at [path]; this stand-in has no service to ask. */
    fun fetchRecord(path: String): SegmentRecord = throw IOException("no segmentation service")

    class SegmentRecord(val portraitPath: String?)

    companion object {
        private val shared by lazy { TxApiClient() }

        fun getInstance(): TxApiClient = shared
    }
}
