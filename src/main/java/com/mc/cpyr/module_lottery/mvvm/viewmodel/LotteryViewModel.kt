package com.mc.cpyr.module_lottery.mvvm.viewmodel

import OooOooo.oO00oOo0.oO00oOo0.oO00oOo0.o0O0OooO.oooO0Ooo
import androidx.lifecycle.oOO0ooOO
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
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

    val lotteryData = oOO0ooOO<LotteryConfig>()//全局抽奖配置
    val remaining = oOO0ooOO<Int>() //剩余抽奖次数
    val tiers = oOO0ooOO<List<LotteryConfig.Record>>() //奖励分阶信息
    val events = oOO0ooOO<WeightedRandomPool.WeightedItem<kotlin.o0Oo0O00.Oooo00o_2>>() //抽奖事件

    val reward: WeightedRandomPool.WeightedItem<kotlin.o0Oo0O00.Oooo00o_2>
        get() = repository.getRangeWeights()

    private val messenger: Logger.AppLogger
        get() = Logger.create(ByteDecoder.decode(byteArrayOf(),9))

    //获取gson实例
    private fun buildGson(): Gson {
        return AppContext.AppContextHolder.instance().gson()
    }

    //创建默认抽奖配置
    private fun createDefaultLottery(): LotteryConfig {
        val records = mutableListOf(
            LotteryConfig.Record(1, 0, 5, false, ),
            LotteryConfig.Record(5, 0, 10, false),
            LotteryConfig.Record(10, 0, 15, false)
        )
        return LotteryConfig(records = records)
    }

    //提交全局配置
    private fun submitLottery(config: LotteryConfig?) {
        if (config != null) {
            val gson = buildGson()
            addJob(
                repository.loadValue(config.let { gson.toJson(it) })
                    .oO0OOo0o(oooO0Ooo.oooO0Ooo())
                    .oO0o0oo({
                         messenger.info(ByteDecoder.decode(byteArrayOf(),168))
                    }, {
                         messenger.error(ByteDecoder.decode(byteArrayOf(),238) + it.message)
                    })
            )
        }
    }



    //处理奖励逻辑
    private fun advanceTiers(drawn: Int) {
        val config = lotteryData.oOo00000()
        if (config == null) {
            return
        }
        config.count = drawn
        val remain = config.limit - drawn
        messenger.info(
            StringDecryptor.decrypt(byteArrayOf(),47)+ remain + StringDecryptor.decrypt(byteArrayOf(),11)
        )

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
                if (config.records[2].drawn < 30) config.records[2].drawn++
                // 如果累计抽中 15 次，就把 selected 设为 true
                if (rec.drawn == 15) {
                    rec.selected = true
                }
            }
            else -> return // 剩余 31 次及以上忽略
        }

        tiers.o0OO00oO(config.records)
    }

    /**
     * 刷新全局配置
     */
    fun refreshLottery() {
        val compare = lotteryData.oOo00000()
        //抽奖全局配置的日期与本地日期不一致，创建默认配置
        if (DateUtils.isDifferentDay(compare?.timestamp)) {
            submitLottery(createDefaultLottery())
        } else {
            submitLottery(lotteryData.oOo00000())
        }
    }

    /**
     * 获取缓存配置
     */
    fun fetchSavedLottery() {
        messenger.info(ByteDecoder.decode(byteArrayOf(),36))
        addJob(repository.loadTitle().oO0OOo0o(oooO0Ooo.oooO0Ooo()).oO0o0oo({ jsonStr ->
            if (jsonStr.isNullOrEmpty().not()) {
                val cfg = buildGson().fromJson(jsonStr, LotteryConfig::class.java)
                if (DateUtils.isDifferentDay(cfg.timestamp)) {
                    lotteryData.o0OO00oO(createDefaultLottery())
                    remaining.o0OO00oO(30)
                } else {
                    lotteryData.o0OO00oO(cfg)
                    remaining.o0OO00oO(cfg.count) //初始化剩余几次
                }
            } else {
                lotteryData.o0OO00oO(createDefaultLottery())
                remaining.o0OO00oO(30)
            }
        }, {
             messenger.error(ByteDecoder.decode(byteArrayOf(),65) + it.message)
            lotteryData.o0OO00oO(createDefaultLottery())
        }))
    }



    // 执行一次抽奖
    fun drawLottery() {
        val newRemaining = (remaining.oOo00000() ?: 30) - 1
        if (newRemaining < 0) {
            SettingsStore.getInstanceLazy().updateCount(newRemaining)
            state.o0OO00oO(ErrorState(StringDecryptor.decrypt(byteArrayOf(),114)))
            return
        }

        ActionTrigger.recordDraw()
        remaining.o0OO00oO(newRemaining)
        events.o0OO00oO(reward)
        advanceTiers(newRemaining)
        submitLottery(lotteryData.oOo00000())
    }

}
