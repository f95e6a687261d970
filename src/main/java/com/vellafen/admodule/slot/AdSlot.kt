/*
 * Describes one ad slot: its id, optional view factory and host callback.
 */
package com.vellafen.admodule.slot

import com.vellafen.api.ui.host.HostCallback
import com.vellafen.api.ui.render.ViewFactory

/**
 * 广告位对象。
 */
data class AdSlot(
    /** 广告对象唯一标识符      */
    val slotId: String,

    /** 视图构建工厂 */
    val viewFactory: ViewFactory?,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy all ignore it.
     */
    var hostCallback: HostCallback? = null
}
