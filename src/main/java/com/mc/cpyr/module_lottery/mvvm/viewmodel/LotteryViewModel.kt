/*
 * Keeps the lottery state for a screen as LiveData: the config, the remaining draws, the tier
 * records and each drawn reward. fetchSavedLottery loads saved JSON, or builds a three-tier
 * default with 30 draws when nothing is saved or the saved day differs. drawLottery decrements
 * remaining, emits a weighted reward, updates tier counters and saves the config as JSON again. If
 * fetchSavedLottery has not run first, drawLottery counts from 30 and skips tier updates because
 * lotteryData is null.
 */
package com.mc.cpyr.module_lottery.mvvm.viewmodel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.log.Logger
import com.google.gson.Gson
import com.mc.cpyr.lib_common.action.ActionTrigger
import com.mc.cpyr.lib_common.action.SettingsStore
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.ErrorState
import com.mc.cpyr.lib_common.utils.DateUtils
import com.mc.cpyr.module_lottery.mvvm.repository.LotteryRepository
import com.mc.cpyr.module_lottery.mvvm.model.LotteryConfig
import com.tz.gg.appproxy.WeightedRandomPool

class LotteryViewModel : BaseViewModel() {

    private val repository: LotteryRepository by lazy { LotteryRepository() }//懒加载仓库，避免提前初始化

    val lotteryData = MutableLiveData<LotteryConfig>()//全局抽奖配置
    val remaining = MutableLiveData<Int>() //剩余抽奖次数
    val tiers = MutableLiveData<List<LotteryConfig.Record>>() //奖励分阶信息
    val events = MutableLiveData<WeightedRandomPool.WeightedItem<IntRange>>() //抽奖事件

    /**
     * Each read calls the repository again, so every draw gets a new pick.
     */
    val reward: WeightedRandomPool.WeightedItem<IntRange>
        get() = repository.getRangeWeights()

    /**
     * A new logger is built on every access; none is cached.
     */
    private val messenger: Logger.AppLogger
        get() = Logger.create(ByteDecoder.decode(byteArrayOf(),9))

    //获取gson实例
    private fun buildGson(): Gson {
        return Gson()
    }

    //创建默认抽奖配置
    private fun createDefaultLottery(): LotteryConfig {
        // advanceTiers indexes records 0 to 2, so this list must keep at least three entries.
        val records = mutableListOf(
            LotteryConfig.Record(1, 0, 5, false, ),
            LotteryConfig.Record(5, 0, 10, false),
            LotteryConfig.Record(10, 0, 15, false)
        )
        return LotteryConfig(records = records)
    }

    //提交全局配置
    private fun submitLottery(config: LotteryConfig?) {
        // A null config is dropped without logging; otherwise it is serialized with Gson, saved
        // through loadValue, and the result is logged on the main thread.
        if (config != null) {
            val gson = buildGson()
            addJob(
                repository.loadValue(config.let { gson.toJson(it) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                         messenger.info(ByteDecoder.decode(byteArrayOf(),168))
                    }, {
                         messenger.error(ByteDecoder.decode(byteArrayOf(),238) + it.message)
                    })
            )
        }
    }



    //处理奖励逻辑
    private fun advanceTiers(drawn: Int) {
        // Until a config is loaded, a draw only lowers remaining and changes no tier.
        val config = lotteryData.value
        if (config == null) {
            return
        }
        // count receives the remaining-draw value from drawLottery, and fetchSavedLottery restores
        // remaining from it.
        config.count = drawn
        val remain = config.limit - drawn
        messenger.info(
            StringDecryptor.decrypt(byteArrayOf(),47)+ remain + StringDecryptor.decrypt(byteArrayOf(),11)
        )

        // The tier is picked by remain = limit - drawn. For example, remain 12 fails the first
        // test and increments records[1].
        when {
            remain < 6 -> {
                val rec = config.records[0]
                rec.drawn++
                if (rec.drawn == 5) {
                    rec.selected = true
                }
            }
            remain < 16 -> {
                val rec = config.records[1]
                rec.drawn++
                // 如果累计抽中 10 次，就把 selected 设为 true
                if (rec.drawn == 10) {
                    rec.selected = true
                }
            }
            remain < 31 -> {
                val rec = config.records[2]
                // This tier's counter stops at 30.
                if (config.records[2].drawn < 30) config.records[2].drawn++
                // 如果累计抽中 15 次，就把 selected 设为 true
                if (rec.drawn == 15) {
                    rec.selected = true
                }
            }
            else -> return // 剩余 31 次及以上忽略
        }

        // This is reached only when a tier changed, because the else branch returns before
        // posting.
        tiers.setValue(config.records)
    }

    /**
     * 刷新全局配置
     */
    fun refreshLottery() {
        val compare = lotteryData.value
        //抽奖全局配置的日期与本地日期不一致，创建默认配置
        if (DateUtils.isDifferentDay(compare?.timestamp)) {
            submitLottery(createDefaultLottery())
        } else {
            submitLottery(lotteryData.value)
        }
    }

    /**
     * 获取缓存配置
     */
    fun fetchSavedLottery() {
        messenger.info(ByteDecoder.decode(byteArrayOf(),36))
        // An empty string or a stale day gives the default config with 30 draws. A same-day config
        // restores its count. On error only the default config is set, and remaining keeps its old
        // value.
        addJob(repository.loadTitle().observeOn(AndroidSchedulers.mainThread()).subscribe({ jsonStr ->
            if (jsonStr.isNullOrEmpty().not()) {
                val cfg = buildGson().fromJson(jsonStr, LotteryConfig::class.java)
                if (DateUtils.isDifferentDay(cfg.timestamp)) {
                    lotteryData.setValue(createDefaultLottery())
                    remaining.setValue(30)
                } else {
                    lotteryData.setValue(cfg)
                    remaining.setValue(cfg.count) //初始化剩余几次
                }
            } else {
                lotteryData.setValue(createDefaultLottery())
                remaining.setValue(30)
            }
        }, {
             messenger.error(ByteDecoder.decode(byteArrayOf(),65) + it.message)
            lotteryData.setValue(createDefaultLottery())
        }))
    }



    // 执行一次抽奖
    fun drawLottery() {
        // A missing remaining counts as 30. A value of 1 gives 0, which is still allowed, while 0
        // gives -1 and is rejected.
        val newRemaining = (remaining.value ?: 30) - 1
        if (newRemaining < 0) {
            SettingsStore.getInstance().setIntValue(newRemaining)
            state.setValue(ErrorState(StringDecryptor.decrypt(byteArrayOf(),114)))
            return
        }

        // Remaining and the reward are posted before advanceTiers changes the config, and
        // submitLottery then saves the updated count and records.
        ActionTrigger.recordDraw()
        remaining.setValue(newRemaining)
        events.setValue(reward)
        advanceTiers(newRemaining)
        submitLottery(lotteryData.value)
    }

}
