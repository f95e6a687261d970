/*
 * Adapts an external ad callback interface and the timeout callback to the AbstractAdController
 * status pipeline for one placement. Each callback writes a log line tagged with the placement and
 * the elapsed time since creation, then dispatches the matching AdStatus. The base class's
 * once-only guards then decide what reaches onStatusChanged.
 */
package com.vellafen.apiimpl.ad.callback

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.brilavan.ad.common.ADParam

open class AdEventReporter(private val placementId: String) :
    AbstractAdController(), com.brilavan.ad.common.O00Oo0O.oooO0Ooo {
    /**
     * Built once from the placement id so that every log line of this instance carries the same
     * tag.
     */
    private val logTag: String = ByteDecoder.decode(byteArrayOf(), 148) + placementId + "]"

    /**
     * Errors from here and from onTimeout share errorFlag, so only the first one, with its
     * message, is forwarded.
     */
    fun reportError(s: String) {
        AdSlotName.log(
            logTag, StringDecryptor.decrypt(byteArrayOf(), 130) + elapsedMillis + ByteDecoder.decode(byteArrayOf(), 148)
        )
        dispatchStatus(AdStatus.ERROR, s)
    }

    override fun onTimeout() {
        AdSlotName.log(
            logTag, StringDecryptor.decrypt(byteArrayOf(), 131) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 40)
        )
        dispatchStatus(AdStatus.ERROR, ByteDecoder.decode(byteArrayOf(), 105))
    }

    /**
     * Both this and o0O0OooO dispatch CLOSE, and whichever comes first is forwarded; only this
     * path passes a reason message.
     */
    fun closeWithReason(s: String = ByteDecoder.decode(byteArrayOf(), 69)) {
        AdSlotName.log(
            logTag, ByteDecoder.decode(byteArrayOf(), 165) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 252)
        )
        dispatchStatus(AdStatus.CLOSE, s)
    }

    override fun O00Oo0O(error: com.brilavan.ad.common.oooO0Ooo?) {
        AdSlotName.log(
            logTag,
            ByteDecoder.decode(byteArrayOf(), 195) + elapsedMillis + ByteDecoder.decode(byteArrayOf(), 167) + error?.oO00oOo0(),
        )
        // Once a show outcome is recorded, no failure is posted; the shared showFlag would drop it
        // anyway, but this check also skips the main-thread hop.
        if (!isShown) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun oOOOO0oo(params: ADParam?, error: com.brilavan.ad.common.oooO0Ooo?) {
        AdSlotName.log(
            logTag,
            StringDecryptor.decrypt(byteArrayOf(), 69) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 32) + error?.oO00oOo0(),
        )
        // Same guard as the other show-failure callback, so the two paths together yield at most
        // one show outcome.
        if (!isShown) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun oO0OOo0o(params: ADParam?) {
        AdSlotName.log(
            logTag, StringDecryptor.decrypt(byteArrayOf(), 123) + elapsedMillis + ByteDecoder.decode(byteArrayOf(), 106)
        )
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun OooOooo(params: ADParam?) {
        AdSlotName.log(
            logTag, StringDecryptor.decrypt(byteArrayOf(), 106) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 210)
        )
        dispatchStatus(AdStatus.REWARD)
    }

    override fun o0O0OooO(params: ADParam?) {
        AdSlotName.log(
            logTag, ByteDecoder.decode(byteArrayOf(), 175) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 247)
        )
        dispatchStatus(AdStatus.CLOSE)
    }

    override fun oO00oOo0(params: ADParam?) {
        AdSlotName.log(
            logTag, StringDecryptor.decrypt(byteArrayOf(), 13) + elapsedMillis + StringDecryptor.decrypt(byteArrayOf(), 147)
        )
        // CLICK bypasses the once-only guard, so every click callback reaches onStatusChanged.
        dispatchStatus(AdStatus.CLICK)
    }
}
