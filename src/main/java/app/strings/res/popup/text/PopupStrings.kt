package app.strings.res.popup.text

import app.security.decrypt.ByteDecoder

// Named hidden strings: each reads through ByteDecoder.
object PopupStrings {
    private fun hidden(): String = ByteDecoder.decode(ByteArray(0), 0)

    fun awaitLog(): String = hidden()
    fun bannerAdLog(): String = hidden()
    fun bannerAdName(): String = hidden()
    fun bannerCloseEvent(): String = hidden()
    fun bannerShowEvent(): String = hidden()
    fun flowDoneLog(): String = hidden()
    fun flowWaitLog(): String = hidden()
    fun noPopupLog(): String = hidden()
    fun noStep2AdMessage(): String = hidden()
    fun step2AdLog(): String = hidden()
    fun step2CloseEvent(): String = hidden()
    fun step2ErrorEvent(): String = hidden()
    fun step2FilledEvent(): String = hidden()
    fun step2NoAdLog(): String = hidden()
    fun step2NotLoadedLog(): String = hidden()
    fun step2PreloadLog(): String = hidden()
    fun step2PreloadResultLog(): String = hidden()
    fun step2ShowEvent(): String = hidden()
    fun step4AdLog(): String = hidden()
    fun step4CloseEvent(): String = hidden()
    fun step4ErrorEvent(): String = hidden()
    fun step4FilledEvent(): String = hidden()
    fun step4NoAdLog(): String = hidden()
    fun step4NotLoadedLog(): String = hidden()
    fun step4PreloadLog(): String = hidden()
    fun step4ShowEvent(): String = hidden()
    fun tag(): String = hidden()
}
