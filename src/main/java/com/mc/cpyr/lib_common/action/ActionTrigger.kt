/*
 * Reports user actions as named analytics events through StatsDispatcher.dispatchName, with one
 * call per function and no state kept between calls. The withdraw prompt and the coin popup
 * functions send fixed literal names, and recordDraw forwards to the first numbered trigger. Each
 * of the 54 numbered triggers builds its name at call time by passing an empty byte array and an
 * integer to either StringDecryptor.decrypt2 or ByteDecoder.decode. The result goes straight into
 * dispatchName. Because nothing is stored, the functions may be called in any order and any number
 * of times, and each call leads to exactly one dispatch.
 */
package com.mc.cpyr.lib_common.action

import android.content.Context
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.tz.gg.appproxy.StatsDispatcher

/**
 * 动作触发器。
 */
object ActionTrigger {

    /**
     * This getter has no backing field, so every read fetches the context from AppContextHolder
     * again instead of this object holding a reference.
     */
    private val context: Context
        get() = AppContextHolder.getContext()

    /** A lottery draw (LotteryViewModel): the first of the numbered triggers (a guess; their names are hidden). */
    fun recordDraw() = triggerAction01()

    /** The withdraw prompt (WithdrawCashDialog) shown, closed, submitted: named plainly, none of the numbered triggers is said to be them. */
    fun onDialogShow() = StatsDispatcher.dispatchName("withdraw_show")

    /**
     * Like onDialogShow, this sends a fixed literal, so the name that reaches StatsDispatcher is
     * exactly the string written here. Editing it changes the reported event name.
     */
    fun onCloseClick() = StatsDispatcher.dispatchName("withdraw_close")

    /**
     * This is the last of the three withdraw prompt events. All three share the same "withdraw_"
     * prefix, which keeps them grouped by name.
     */
    fun onSubmitClick() = StatsDispatcher.dispatchName("withdraw_submit")

    /** The coin popup's rewarded ad shown (GoldDialogFragment); named plainly as well. */
    fun triggerRewardAction() = StatsDispatcher.dispatchName("gold_reward_ad_shown")

    /**
     * recordDraw forwards here, so changing this call's decoder or integer changes what both
     * functions report. The name is worked out again on every call rather than kept in a field.
     */
    fun triggerAction01() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 109))
    }

    /**
     * The numbered triggers switch between the two decoders with no fixed pattern. When editing
     * one, treat its decoder and integer as a pair. The same integer given to the other decoder is
     * not shown to yield the same name.
     */
    fun triggerAction02() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 148))
    }

    fun triggerAction03() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 117))
    }

    fun triggerAction04() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 224))
    }

    /**
     * This trigger and its neighbours each make exactly one decoder call and one dispatch. Nothing
     * sits between decoding and sending.
     */
    fun triggerAction05() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 82))
    }

    fun triggerAction06() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 47))
    }

    fun triggerAction07() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 110))
    }

    fun triggerAction08() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 144))
    }

    fun triggerAction09() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 50))
    }

    fun triggerAction10() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 136))
    }

    fun triggerAction11() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 5))
    }

    fun triggerAction12() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 33))
    }

    fun triggerAction13() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 179))
    }

    fun triggerAction14() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 54))
    }

    fun triggerAction15() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 102))
    }

    fun triggerAction16() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 58))
    }

    fun triggerAction17() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 213))
    }

    fun triggerAction18() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 186))
    }

    fun triggerAction19() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 65))
    }

    fun triggerAction20() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 123))
    }

    fun triggerAction21() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 167))
    }

    fun triggerAction22() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 247))
    }

    fun triggerAction23() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 151))
    }

    fun triggerAction24() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 238))
    }

    fun triggerAction25() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 114))
    }

    fun triggerAction26() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 27))
    }

    fun triggerAction27() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 237))
    }

    fun triggerAction28() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 92))
    }

    fun triggerAction29() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 152))
    }

    fun triggerAction30() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 223))
    }

    fun triggerAction31() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 200))
    }

    /**
     * This is the only trigger that passes 0 as the integer. It still goes through ByteDecoder in
     * the same way as the others.
     */
    fun triggerAction32() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 0))
    }

    fun triggerAction33() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 165))
    }

    fun triggerAction34() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 59))
    }

    fun triggerAction35() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 198))
    }

    fun triggerAction36() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 93))
    }

    fun triggerAction37() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 128))
    }

    fun triggerAction38() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 21))
    }

    fun triggerAction39() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 98))
    }

    fun triggerAction40() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 202))
    }

    fun triggerAction41() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 253))
    }

    fun triggerAction42() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 145))
    }

    fun triggerAction43() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 115))
    }

    fun triggerAction44() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 167))
    }

    fun triggerAction45() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 164))
    }

    /**
     * This uses the same decoder and integer as triggerAction24 (ByteDecoder with 238). Two
     * separate entry points therefore hand identical arguments to the decoder.
     */
    fun triggerAction46() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 238))
    }

    fun triggerAction47() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 215))
    }

    fun triggerAction48() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 137))
    }

    /**
     * This shares the integer 223 with triggerAction30, but that trigger uses
     * StringDecryptor.decrypt2. The two calls go through different decoders.
     */
    fun triggerAction49() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(ByteArray(0), 223))
    }

    fun triggerAction50() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 88))
    }

    /**
     * This uses the same decoder and arguments as triggerAction50 (decrypt2 with 88). If the two
     * are meant to stay alike, a change to one must be made to both.
     */
    fun triggerAction51() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 88))
    }

    fun triggerAction52() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 209))
    }

    fun triggerAction53() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 67))
    }

    /**
     * This is the last numbered trigger. Any trigger added after it would need the same shape, one
     * decoder call whose result is passed directly to dispatchName, to keep the
     * one-dispatch-per-call rule.
     */
    fun triggerAction54() {
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(ByteArray(0), 229))
    }
}
