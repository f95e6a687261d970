package app.res.strings.store.values

import app.security.decrypt.ByteDecoder

// Named hidden strings: each reads through ByteDecoder.
object StringDecoder {
    private fun hidden(): String = ByteDecoder.decode(ByteArray(0), 0)

    fun decodeAdFlowEvent(): String = hidden()
    fun decodeAdSlot(): String = hidden()
    fun decodeClick(): String = hidden()
    fun decodeClose(): String = hidden()
    fun decodeFlowRouteEvent(): String = hidden()
    fun decodeFlowStartEvent(): String = hidden()
    fun decodeLogPrefix(): String = hidden()
    fun decodeShowSuccess(): String = hidden()
    fun preload(): String = hidden()
    fun preloadFlow(): String = hidden()
}
