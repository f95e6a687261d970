package com.dn.cxs.evnonex.weather.ui.viewmodel

import com.dn.cxs.evnonex.base.state.FlagStore

/**
 * APIs for state flag
 */
object StateFlags {
    /**
     * One shared instance serves every caller, since StateFlags is an object.
     */
    val flagStore = FlagStore<Boolean>()
}
