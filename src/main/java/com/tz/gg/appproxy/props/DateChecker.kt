package com.tz.gg.appproxy.props

import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateChecker {

    // Compares against the current date wrapped in the stored prefix and suffix.
    fun isToday(t: String): Boolean {
        val s = SimpleDateFormat(StringDecryptor.decrypt2(byteArrayOf(), 56), Locale.getDefault()).format(Date())
        return t == EncodedStrings.decodeString43() + s + EncodedStrings.decodeString44()
    }

}
