package app.strings.codec.text.core.runtime

import app.security.decrypt.ByteDecoder

// Named hidden strings: each reads through ByteDecoder.
object StringDecoder {
    private fun hidden(): String = ByteDecoder.decode(ByteArray(0), 0)

    fun decodeString148(): String = hidden()
}
