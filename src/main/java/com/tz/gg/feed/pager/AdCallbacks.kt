/*
 * Groups the ad listener contracts: ObjectListener carries untyped failure and event payloads, and
 * AdEvents extends it with the ad lifecycle steps. A shared AdConfig is built once, when the
 * companion object is first initialised.
 */
package com.tz.gg.feed.pager

import app.security.decrypt.ByteDecoder
import com.tz.gg.appproxy.config.bean.AdConfig

interface AdCallbacks {
    interface ObjectListener {
        fun onFailure(arg: Any?)
        fun onEvent(arg: Any?)
    }

    interface AdEvents : ObjectListener {
        fun onLoaded(arg: String)
        fun onReady(arg: String)
        fun onShow()
        fun onClick()
        fun onClose()
        fun onSkip()
    }

    companion object {
        val config = AdConfig().apply {
            sdkType = ByteDecoder.decode(byteArrayOf(), 163)
        }
    }
}
