package o00O000.Oooo00o.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0

import app.security.decrypt.ByteDecoder

// Named hidden strings: each reads through ByteDecoder.
object oO00oOo0 {
    fun oO0o000O(): String = ByteDecoder.decode(ByteArray(0), 0)

    fun oOoooo(): String = ByteDecoder.decode(ByteArray(0), 0)

    fun o00ooOOo(): String = ByteDecoder.decode(ByteArray(0), 0)
}
