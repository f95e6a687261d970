package com.mc.cpyr.lib_common.reward

import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.tz.gg.appproxy.WeightedRandomPool

/** A game's award giver: the kind of the next award, its amount, and the prize range drawn for it. */
abstract class BaseRewardPresenter {
    /** The range last drawn from the game's weighted pool. */
    protected var awardRange: IntRange? = null

    fun setAwardRange(item: WeightedRandomPool.WeightedItem<IntRange>) {
        awardRange = item.value
    }

    abstract fun currentAwardType(): GameAwardType

    abstract fun getBalance(): Float
}
