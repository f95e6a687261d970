/*
 * Decodes four strings once, when the object is first used, and wraps each in Logger.getLogger
 * through a getter that calls it again on every read. Property initializers and the init block run
 * top to bottom, so all four strings are decoded before the extra decode call.
 */
package app.cache

import androidx.collection.arrayMapOf
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.log.Logger

object AppLinks {
    private val primaryUrl: String = EncodedStrings.decodePrimaryUrl()
    private val secondaryUrl: String = EncodedStrings.decodeText44()

    val tertiaryUrl: String = EncodedStrings.decodeTertiaryUrl()

    private val fallbackUrl: String = EncodedStrings.decodeFallbackUrl()

    init {
        // decoded at start, the result is not kept
        EncodedStrings.decodeText66()
    }

    val primaryUri: Logger.AppLogger
        get() = Logger.getLogger(this.primaryUrl)

    val secondaryUri: Logger.AppLogger
        get() = Logger.getLogger(this.secondaryUrl)

    val tertiaryUri: Logger.AppLogger
        get() = Logger.getLogger(this.tertiaryUrl)

    val fallbackUri: Logger.AppLogger
        get() = Logger.getLogger(this.fallbackUrl)

    val defaultUri: Logger.AppLogger
        @JvmStatic get() = this.primaryUri

    /**
     * Returns a one-entry map whose key is a decoded string and whose value is i in decimal, so 42
     * gives "42".
     */
    @JvmStatic
    fun buildParams(i: Int): Map<String, String> {
        return arrayMapOf(StringDecryptor.decrypt2(byteArrayOf(), 210) to i.toString())
    }
}
