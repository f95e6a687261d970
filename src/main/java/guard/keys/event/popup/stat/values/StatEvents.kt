package guard.keys.event.popup.stat.values

import app.security.decrypt.ByteDecoder

// Named hidden strings: each reads through ByteDecoder.
object StatEvents {
    private fun hidden(): String = ByteDecoder.decode(ByteArray(0), 0)

    fun ensureInitialized() = Unit

    fun popupCloseEvent(): String = hidden()
    fun popupShowEvent(): String = hidden()
}
