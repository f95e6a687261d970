package core.stats.track.event.page

import app.security.decrypt.ByteDecoder

/** The host page's stat event names: hidden strings. */
object PageEvents {
    private fun hidden(): String = ByteDecoder.decode(ByteArray(0), 0)
    fun eventCreated(): String = hidden()
    fun eventEmptyPayload(): String = hidden()
    fun eventOpen(): String = hidden()
    fun eventOpenFull(): String = hidden()
    fun eventNoFragment(): String = hidden()
    fun eventNoFragmentFull(): String = hidden()
    fun eventShown(): String = hidden()
    fun eventShownFull(): String = hidden()
}
