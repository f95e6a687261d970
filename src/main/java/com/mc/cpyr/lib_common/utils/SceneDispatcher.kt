/*
 * Sends a statistics event chosen by the current pair of model and source. For PROGRESS and
 * LOTTERY, dispatch reports a model-level event first and then one for the source. PRIVATE reports
 * only for SUSPENSE, and any other combination sends nothing. runWithSource logs the current
 * source and passes it to a callback.
 */
package com.mc.cpyr.lib_common.utils

import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_common.action.ActionTrigger
import com.tz.gg.appproxy.StatsDispatcher

object SceneDispatcher {

    /**
     * Because this is a getter, the logger is looked up on every access instead of being stored.
     */
    private val logger
        get() = Logger.AppLogger.forName(SceneDispatcher::class.java.simpleName)

    /**
     * It starts as SUSPENSE. It is private and nothing in this object assigns it, so it stays
     * SUSPENSE.
     */
    private var source = Source.SUSPENSE

    /**
     * Callers may set this before calling dispatch to choose the event family. It defaults to
     * LOTTERY.
     */
    var model = Model.LOTTERY

    fun dispatch() {
        when (model) {
            Model.PROGRESS -> {
                ActionTrigger.reportProgress()
                when (source) {
                    Source.SUSPENSE -> ActionTrigger.reportProgressSuspense()
                    Source.NA -> ActionTrigger.reportProgressNa()
                    Source.LOGIN -> ActionTrigger.reportProgressLogin()
                    Source.UPGRADE -> ActionTrigger.reportProgressUpgrade()
                    Source.JOIN -> StatsDispatcher.instance.dispatchName(EncodedStrings.progressJoinEvent())
                }
            }

            Model.LOTTERY -> {
                ActionTrigger.reportLottery()
                // Unlike under PROGRESS, UPGRADE falls into the empty branch here, so only the
                // model-level lottery event is sent.
                when (source) {
                    Source.SUSPENSE -> ActionTrigger.reportLotterySuspense()
                    Source.NA -> ActionTrigger.reportLotteryNa()
                    Source.LOGIN -> ActionTrigger.reportLotteryLogin()
                    Source.JOIN -> StatsDispatcher.instance.dispatchName(EncodedStrings.lotteryJoinEvent())
                    else -> {

                    }
                }
            }

            Model.PRIVATE -> {

                when (source) {
                    Source.SUSPENSE -> {
                        StatsDispatcher.instance.dispatchName(EncodedStrings.privateSuspenseEvent())
                    }

                    else -> {

                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Logs the source's desp, then calls block synchronously with the current source.
     */
    fun runWithSource(block: (source: Source) -> Unit) {
        logger.info(StringDecryptor.decode(byteArrayOf(), 160) + source.desp)
        block(source)
    }
}
