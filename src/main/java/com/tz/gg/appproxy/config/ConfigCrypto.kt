package com.tz.gg.appproxy.config

import android.util.Base64

/** Reads the encoded text fields of the shipped data (the junk rules' folder paths): Base64, UTF-8. */
object ConfigCrypto {
    fun decrypt(text: String): String = String(Base64.decode(text, Base64.NO_WRAP), Charsets.UTF_8)
}
