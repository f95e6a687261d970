package com.mc.cpyr.lib_common.reward

import com.mc.cpyr.lib_common.dialog.GameAwardType

/** Told by a reward presenter: which award an answer earned, and when its dialog is gone. */
interface RewardCallback {
    fun onAwardResult(reward: Float, code: Int, type: GameAwardType)

    fun finish(reward: Float)
}
