/*
 * Formats dates with a pattern string decrypted at runtime.
 */
package com.tz.gg.zz.nfs.date

import app.security.decrypt.StringDecryptor
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    /**
     * Each call builds a new SimpleDateFormat with the default locale and time zone, so no
     * formatter instance is shared between calls.
     */
    @JvmStatic
    fun formatDate(date: Date): String =
        SimpleDateFormat(StringDecryptor.decrypt(byteArrayOf(), 0xab)).format(date)
}
