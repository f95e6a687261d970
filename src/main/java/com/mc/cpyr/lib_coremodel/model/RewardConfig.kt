/*
 * Holds a cached reward setting whose refresh restores page size to its default of 50.
 */
package com.mc.cpyr.lib_coremodel.model

import com.mc.cpyr.lib_common.cache.Timestamped

data class RewardConfig(
    var pageSize: Int = 50,
    val enabled: Boolean = true
) : Timestamped() {

    override fun refresh() {
        super.refresh()
        pageSize = 50
    }
}
