/*
 * Shows a reward dialog and reports the outcome to a RewardListener. A caller attaches the
 * listener through Builder, then calls showAward or showAwardFor; each picks a coin range from a
 * weighted pool for the base class, sets GOLD or GIFTBAG, and shows the matching dialog. That
 * dialog's callback forwards the amount to onAwardGranted. The amount shown comes from
 * BankViewModel's step size, not from the picked range.
 */
package com.mc.cpyr.module_phrase.presenter

import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.lib_common.dialog.DialogLauncher
import com.mc.cpyr.lib_common.dialog.CountdownAdDialog
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.dialog.GoldDialogFragment
import com.mc.cpyr.lib_common.game.bank.BankViewModel
import com.mc.cpyr.lib_common.reward.BaseRewardPresenter
import com.mc.cpyr.lib_common.reward.RewardCallback
import com.tz.gg.appproxy.WeightedRandomPool
import java.lang.ref.WeakReference
import app.security.decrypt.ByteDecoder

class RewardPresenter : BaseRewardPresenter() {
    var listener: RewardListener? = null

    // 按权重随机选出一个金币奖励区间
    private fun buildAwardPool(): WeightedRandomPool.WeightedItem<IntRange> {
        // Weights total 125: the 20..50 range carries 80, 30..70 carries 20, and 150..200 carries
        // 25.
        val pool = WeightedRandomPool<IntRange>()
        pool.add(WeightedRandomPool.WeightedItem(IntRange(20, 50)), 80)
        pool.add(WeightedRandomPool.WeightedItem(IntRange(30, 70)), 20)
        pool.add(WeightedRandomPool.WeightedItem(IntRange(150, 200)), 25)
        return pool.pickItem()
    }

    interface RewardListener  : RewardCallback {
        /**
         * Default body delegates to finish, so a listener that only implements finish still
         * receives granted amounts.
         */
        fun onAwardGranted(count: Float) = finish(count)
    }

    /**
     * Starts as GOLD; both show methods overwrite it before showDialog branches on it.
     */
    private var awardType : GameAwardType = GameAwardType.GOLD

    override fun currentAwardType(): GameAwardType = awardType

    class Builder {
        /**
         * One presenter is created up front; build returns that same instance each time, so
         * repeated builds share listener and state.
         */
        private val instance = RewardPresenter()
        fun setListener(listener: RewardListener): Builder {
            instance.listener = listener
            return this
        }

        fun build(): RewardPresenter {
            return instance
        }
    }

    override fun getBalance(): Float = BankViewModel.instance.getStepSize()

    fun showAward(activity: FragmentActivity) {
        // The picked range goes only to the base class; the amount shown below is the balance.
        setAwardRange(buildAwardPool())
        val balance = getBalance()
        setAwardType(true)
        showDialog(balance, activity)
    }

    fun showDialog(reward: Float, activity: FragmentActivity) {
        val weakRef = WeakReference(activity)
        // Nothing is shown if the weak reference no longer yields the activity.
        activity.let { weakRef.get()?.let { act ->
            val dialog = DialogLauncher(act)

            // Both branches hand reward to onAwardGranted when the dialog callback fires, though
            // the gift-bag dialog never receives the amount; any other award type shows nothing.
            when (awardType) {
                GameAwardType.GOLD -> {
                    dialog.show(GoldDialogFragment.newInstance(reward),act.supportFragmentManager,ByteDecoder.decode(byteArrayOf(), 148)
                    ) { _ ->
                        listener?.onAwardGranted(reward)
                    }
                }
                GameAwardType.GIFTBAG -> {
                    dialog.show(CountdownAdDialog.newInstance(),act.supportFragmentManager,ByteDecoder.decode(byteArrayOf(), 92)
                    ) { _ ->
                        listener?.onAwardGranted(reward)
                    }
                }
                else -> {}
            }
        } }

    }

    /**
     * A count of zero or less gives 0f; any positive count, 1 or 100, gives the same balance, so
     * the count only gates the award.
     */
    fun calculateAward(enoughEnergyN: Int): Float {
        if(enoughEnergyN <= 0) {
            return 0f
        }
        return getBalance()
    }

    fun setAwardType(isGold: Boolean) {
        awardType = if(isGold){
            GameAwardType.GOLD
        }else{
            GameAwardType.GIFTBAG
        }
    }

    fun showAwardFor(activity: FragmentActivity, isGold: Boolean, countN: Int) {
        // Order: range, amount, type, onAwardResult, then the dialog. A gift bag always reports
        // 0f, which onAwardGranted later receives as well.
        setAwardRange(buildAwardPool())
        val awardValue = if(isGold)calculateAward(countN)else 0f
        setAwardType(isGold)
        listener?.onAwardResult(awardValue, countN, awardType)
        showDialog(awardValue,activity)
    }

}
