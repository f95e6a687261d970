/*
 * Receives ad callbacks from ADManager and turns each into a debug line through AdSlotName.logger.
 * Each line is built from a text description of the ADParam plus, depending on the callback, a
 * status label, load-error details or an error message. The describe helpers only build strings
 * and keep no state, so callbacks can arrive in any order. The o0O0OooO callback logs nothing.
 */
package com.vellafen.apiimpl.ad.entity

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdSlotName
import com.brilavan.ad.common.ADDefine
import com.brilavan.ad.common.ADManager
import com.brilavan.ad.common.ADParam
import com.brilavan.ad.common.oooO0Ooo

/**
 * 广告事件打点
 */
class AdEventLogger : ADManager.oO00oOo0 {
    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 86)
        }

        private val lazyInstance = lazy {
            AdEventLogger()
        }
    }

    override fun o0O0OooO(param: ADParam?) {
    }

    /**
     * Each state change is logged as a prefix, the param description, the status label and, only
     * for a failed load, the error details.
     */
    override fun O00Oo0O(param: ADParam?, state: Int) {
        val oldInfo = ByteDecoder.decode(byteArrayOf(), 128)
        AdSlotName.logger.debug(StringDecryptor.decrypt2(byteArrayOf(), 40), oldInfo + describeParam(param) + " " + describeStatus(state) + " ${describeLoadError(param, state)}")
    }

    /**
     * 加载错误信息
     */
    private fun describeLoadError(param: ADParam?, state: Int): String {
        // Returns empty for any state other than LoadFail, or when the param has no load error,
        // and the log line then ends with a trailing space.
        if (state != ADParam.ADItemStaus_LoadFail) return ""
        val error = param?.getLoadError()
        error ?: return ""
        val msg = StringBuilder()
        msg.append(ByteDecoder.decode(byteArrayOf(), 147))
        // Each of the four error fields is appended with its own label only when it is non-null
        // and non-empty, and the closing text is appended in every case.
        if (error.oO00oOo0.isNullOrEmpty().not()) {
            msg.append(ByteDecoder.decode(byteArrayOf(), 189))
            msg.append(error.oO00oOo0)
            msg.append(StringDecryptor.decrypt2(byteArrayOf(), 13))
        }
        if (error.oooO0Ooo.isNullOrEmpty().not()) {
            msg.append(ByteDecoder.decode(byteArrayOf(), 111))
            msg.append(error.oooO0Ooo)
            msg.append(ByteDecoder.decode(byteArrayOf(), 227))
        }
        if (error.oo00oOOo.isNullOrEmpty().not()) {
            msg.append(ByteDecoder.decode(byteArrayOf(), 195))
            msg.append(error.oo00oOOo)
            msg.append(StringDecryptor.decrypt2(byteArrayOf(), 80))
        }
        if (error.o00O000.isNullOrEmpty().not()) {
            msg.append(ByteDecoder.decode(byteArrayOf(), 229))
            msg.append(error.o00O000)
        }
        msg.append(StringDecryptor.decrypt2(byteArrayOf(), 182))
        return msg.toString()
    }

    /**
     * 状态
     */
    private fun describeStatus(state: Int): String {
        val info = when (state) {
            ADParam.ADItemStaus_Loading -> StringDecryptor.decrypt2(
                byteArrayOf(), 59
            )
            ADParam.ADItemStaus_LoadFail -> StringDecryptor.decrypt2(
                byteArrayOf(), 30
            )
            ADParam.ADItemStaus_LoadSuccess -> StringDecryptor.decrypt2(
                byteArrayOf(), 126
            )
            ADParam.ADItemStaus_LoadUnknow -> StringDecryptor.decrypt2(
                byteArrayOf(), 79
            )
            ADParam.ADItemStaus_Opening -> ByteDecoder.decode(byteArrayOf(), 230)
            ADParam.ADItemStaus_Opened -> ByteDecoder.decode(byteArrayOf(), 193)
            ADParam.ADItemStaus_Closing -> StringDecryptor.decrypt2(
                byteArrayOf(), 124
            )
            ADParam.ADItemStaus_Closed -> ByteDecoder.decode(byteArrayOf(), 148)
            else -> ""
        }
        // The numeric state is always kept in brackets, so an unlisted state such as 99 gives
        // "[99]" with no label.
        return "$info[$state]"
    }

    override fun oooO0Ooo(param: ADParam?, result: ADDefine.ADResult?, err: oooO0Ooo?) {
        // Only SUCCESS takes this branch. A null or any other result is logged as a failure with
        // err's oO00oOo0() text, or "null" when err is null.
        if (result == ADDefine.ADResult.SUCCESS) {
            AdSlotName.logger.debug(ByteDecoder.decode(byteArrayOf(), 186), StringDecryptor.decrypt2(byteArrayOf(), 211) + describeParam(param))
        } else {
            AdSlotName.logger.debug(ByteDecoder.decode(byteArrayOf(), 154), ByteDecoder.decode(byteArrayOf(), 73) + describeParam(param) + StringDecryptor.decrypt2(byteArrayOf(), 45) + err?.oO00oOo0())
        }
    }

    override fun oO00oOo0(param: ADParam?) {
        AdSlotName.logger.debug(ByteDecoder.decode(byteArrayOf(), 22), StringDecryptor.decrypt2(byteArrayOf(), 89) + describeParam(param))
    }

    /**
     * 广告信息
     */
    private fun describeParam(param: ADParam?): String {
        // A null param yields a fixed placeholder. Otherwise six fields are joined in this order,
        // each after its own label: position name, type, strategy name, platform name, id and
        // ecpm.
        param ?: return ByteDecoder.decode(byteArrayOf(), 234)
        return ByteDecoder.decode(byteArrayOf(), 249) + param.getPositionName() + ByteDecoder.decode(byteArrayOf(), 3) + param.getType() + ByteDecoder.decode(byteArrayOf(), 99) + param.getStrategyName() + StringDecryptor.decrypt2(byteArrayOf(), 60) + param.getPlatformName() + ByteDecoder.decode(byteArrayOf(), 52) + param.getId() + ByteDecoder.decode(byteArrayOf(), 254) + param.getEcpm()
    }

}
