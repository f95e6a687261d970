/*
 * Drives a reward draw screen. On creation it loads a RewardConfig from RewardRepository on an IO
 * thread, then sets the tip text, chance count and award visibility on the main thread. It also
 * builds 26 code strings into codeList. Each onCardClick spends one chance and fires clickEvent.
 * It then either publishes the repository's first award type or writes the bank step size into the
 * matching amount LiveData. Afterwards the remaining count is stored in rewardInfo.pageSize, which
 * is then passed to repository.loadKeyValue.
 */
package com.mc.cpyr.lib_coremodel.reward

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KeyValueStore.Record as CacheRecord
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.ErrorState
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.game.bank.BankViewModel
import com.mc.cpyr.lib_coremodel.model.RewardConfig
import com.mc.cpyr.lib_coremodel.repository.RewardRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class RewardViewModel : BaseViewModel() {
    /**
     * Ignores the emitted record, so errors from loadKeyValue, which are logged, are the only
     * outcome acted on.
     */
    private object NoOpConsumer : Consumer<CacheRecord> {
        override fun accept(cacheRecord: CacheRecord) {
            // Do nothing
        }
    }

    val clickEvent = MutableLiveData<Boolean>()
    val awardVisible = MutableLiveData<Boolean>()
    val tipText = MutableLiveData<String>()
    val codeList = MutableLiveData<ArrayList<String>>()
    val awardType = MutableLiveData<GameAwardType>()
    //红包
    val redPacketAmount = MutableLiveData<Float>()
    //礼包
    val giftBagAmount = MutableLiveData<Float>()
    //金币
    val goldAmount = MutableLiveData<Float>()
    //点击次数
    private var clickCount = 0
    //当前信息
    private var rewardInfo = RewardConfig()
    private val repository: RewardRepository by lazy { RewardRepository() }
    //剩余抽奖次数
    private var remainingChances = 50

    /**
     * Backing list published through codeList; the same instance is set each time, so observers
     * see it grow.
     */
    private val codes = arrayListOf<String>()

    /**
     * loadRewards is asynchronous, so remainingChances and the tip text keep their defaults until
     * its result is delivered on the main thread, while generateCodes finishes synchronously here.
     */
    init {
        loadRewards()
        generateCodes()
    }

    /**
     * Returns a uniformly random value from 0 through 5 inclusive.
     */
    fun rollDice(): Int {
        return (0..5).random()
    }

    fun loadStoredInfo() {
        // The safe calls make the whole chain null if loadKeyValue returns null, and that null is
        // what addJob receives.
        addJob(
            repository.loadKeyValue(
                app.security.decrypt.StringDecryptor.decrypt2(byteArrayOf(), 191),
                rewardInfo,
            )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    NoOpConsumer
                ) { throwable: Throwable ->
                    createLogger().error(
                        app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 19) + throwable.message
                    )
                }
        )
    }


    private fun createLogger() = Logger.create(this::class.java.simpleName)

    //按奖励类型更新数值
    fun accumulateAward(type: GameAwardType) {
        // The step size from the shared BankViewModel replaces the amount rather than adding to
        // it; with a step of 0.5, goldAmount stays 0.5 after any number of gold awards.
        val currentStep = BankViewModel.instance.getStepSize()
        when (type) {
            GameAwardType.REDPACKET -> redPacketAmount.value = currentStep
            GameAwardType.GIFTBAG -> giftBagAmount.value = currentStep
            GameAwardType.GOLD -> goldAmount.value = currentStep
            else -> {}
        }
    }

    //点击抽奖
    fun onCardClick(view: View) {
        // Decrementing before the check means that with 1 chance left the click proceeds and
        // reaches 0. The next click drives the count to -1 and posts an ErrorState, and later
        // clicks keep lowering it.
        remainingChances--
        if (remainingChances < 0) {
            state.value = ErrorState(app.security.decrypt.StringDecryptor.decrypt2(byteArrayOf(), 214))
            return
        }
        clickCount++
        clickEvent.value = true
        val awardType = repository.firstAwardType()
        // Clicks 4, 8, 12 and so on publish the award type for display, while all other clicks
        // only update an amount.
        if (clickCount % 4 == 0) {
            awardType.let {
                this.awardType.value = it
            }
        } else {
            awardType.let {
                accumulateAward(it)
            }
        }
        // Keeps rewardInfo holding the current count before loadStoredInfo passes it to the
        // repository.
        rewardInfo.pageSize = remainingChances
        tipText.value = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 220) + remainingChances + ""

        loadStoredInfo()
    }

    private fun loadRewards() {
        addJob(
            repository.loadConfig(app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 58))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A null result and a failed load both fall back to a fresh RewardConfig,
                        // differing only in the tip text prefix and the error log.
                        if (it != null) {
                            rewardInfo = it
                            remainingChances = rewardInfo.pageSize
                            awardVisible.value = rewardInfo.enabled
                            tipText.value = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 160) + remainingChances + ""
                        } else {
                            rewardInfo = RewardConfig()
                            remainingChances = rewardInfo.pageSize
                            awardVisible.value = rewardInfo.enabled
                            tipText.value = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 86) + remainingChances + ""
                        }
                    },
                    {
                        rewardInfo = RewardConfig()
                        remainingChances = rewardInfo.pageSize
                        awardVisible.value = rewardInfo.enabled
                        tipText.value = app.security.decrypt.StringDecryptor.decrypt2(byteArrayOf(), 222) + remainingChances + ""
                        val error = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 94) + it.message
                        createLogger().error(
                            error
                        )
                    }
                )
        )
    }

    private fun generateCodes() {
        // The range 0..25 is inclusive, giving 26 codes, and codeList is reassigned on every pass.
        for (i in 0..25) {
            val first = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 80)
            val second = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 3)
            val p = (0..9).random()
            // 0、1、2、4 统一替换为 3
            val channel = when (p) {
                0, 1, 2, 4 -> {
                    3
                }

                else -> {
                    p
                }
            }
            val u = app.security.decrypt.StringDecryptor.decrypt2(byteArrayOf(), 127)
            val v = (0..9).random()
            val c = (0..9).random()
            val code = (0..9).random()
            val source = (0..9).random()
            val check = (0..9).random()
            val tail = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 56)
            val source2 = repository.firstText()
            // Order is first, second, channel, v, u, then the random digits c, code, source and
            // check, then tail and the repository's first text.
            codes.add(first + second + channel + v + u + c + code + source + check + tail + source2)
            codeList.value = codes
        }

    }
}
