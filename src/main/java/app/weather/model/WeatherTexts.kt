/*
 * Maps a lookup key to a display string. The candidate keys, their results and the fallback are
 * all produced at run time by ByteDecoder.decode or StringDecryptor.decrypt2, and none of them are
 * literal strings. Everything lives in the Translator companion, so translate is called as
 * WeatherTexts.translate without an instance.
 */
package app.weather.model

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class WeatherTexts {
    companion object Translator {
        /**
         * Runs once, on first access to the companion, before translate's first call completes.
         * Every result here is discarded, so only the calls' own effects inside those decoders
         * matter. Keep these calls in place and in this order if those effects are relied on.
         */
        init {
            ByteDecoder.decode(byteArrayOf(), 16)
            ByteDecoder.decode(byteArrayOf(), 22)
            ByteDecoder.decode(byteArrayOf(), 20)
            ByteDecoder.decode(byteArrayOf(), 246)
            ByteDecoder.decode(byteArrayOf(), 205)
            StringDecryptor.decrypt2(byteArrayOf(), 24)
            ByteDecoder.decode(byteArrayOf(), 183)
            ByteDecoder.decode(byteArrayOf(), 101)
            StringDecryptor.decrypt2(byteArrayOf(), 152)
            StringDecryptor.decrypt2(byteArrayOf(), 124)
            ByteDecoder.decode(byteArrayOf(), 48)
            ByteDecoder.decode(byteArrayOf(), 24)
            StringDecryptor.decrypt2(byteArrayOf(), 77)
            StringDecryptor.decrypt2(byteArrayOf(), 54)
            StringDecryptor.decrypt2(byteArrayOf(), 25)
            StringDecryptor.decrypt2(byteArrayOf(), 110)
            StringDecryptor.decrypt2(byteArrayOf(), 13)
            ByteDecoder.decode(byteArrayOf(), 201)
            ByteDecoder.decode(byteArrayOf(), 194)
            StringDecryptor.decrypt2(byteArrayOf(), 253)
        }

        /**
         * The when checks its branches from top to bottom. Each condition is decoded anew on every
         * call and compared with key using equals, and the first match returns its paired decoded
         * value. So later branches cost more calls, and if two conditions decode equal, only the
         * first is reachable. A key that matches no branch, including an empty one, gets the
         * fallback decode with 201, the same call the init block makes.
         */
        fun translate(key: String): String = when (key) {
            StringDecryptor.decrypt2(byteArrayOf(), 203) -> StringDecryptor.decrypt2(byteArrayOf(), 1)
            StringDecryptor.decrypt2(byteArrayOf(), 191) -> ByteDecoder.decode(byteArrayOf(), 35)
            StringDecryptor.decrypt2(byteArrayOf(), 181) -> StringDecryptor.decrypt2(byteArrayOf(), 211)
            ByteDecoder.decode(byteArrayOf(), 17) -> ByteDecoder.decode(byteArrayOf(), 18)
            StringDecryptor.decrypt2(byteArrayOf(), 177) -> StringDecryptor.decrypt2(byteArrayOf(), 214)
            ByteDecoder.decode(byteArrayOf(), 136) -> ByteDecoder.decode(byteArrayOf(), 189)
            ByteDecoder.decode(byteArrayOf(), 69) -> ByteDecoder.decode(byteArrayOf(), 166)
            ByteDecoder.decode(byteArrayOf(), 107) -> StringDecryptor.decrypt2(byteArrayOf(), 227)
            StringDecryptor.decrypt2(byteArrayOf(), 132) -> StringDecryptor.decrypt2(byteArrayOf(), 143)
            StringDecryptor.decrypt2(byteArrayOf(), 16) -> StringDecryptor.decrypt2(byteArrayOf(), 218)
            StringDecryptor.decrypt2(byteArrayOf(), 165) -> ByteDecoder.decode(byteArrayOf(), 232)
            ByteDecoder.decode(byteArrayOf(), 30) -> ByteDecoder.decode(byteArrayOf(), 195)
            StringDecryptor.decrypt2(byteArrayOf(), 206) -> ByteDecoder.decode(byteArrayOf(), 19)
            ByteDecoder.decode(byteArrayOf(), 219) -> StringDecryptor.decrypt2(byteArrayOf(), 217)
            StringDecryptor.decrypt2(byteArrayOf(), 208) -> ByteDecoder.decode(byteArrayOf(), 202)
            StringDecryptor.decrypt2(byteArrayOf(), 8) -> ByteDecoder.decode(byteArrayOf(), 59)
            StringDecryptor.decrypt2(byteArrayOf(), 183) -> ByteDecoder.decode(byteArrayOf(), 53)
            ByteDecoder.decode(byteArrayOf(), 50) -> StringDecryptor.decrypt2(byteArrayOf(), 127)
            StringDecryptor.decrypt2(byteArrayOf(), 240) -> StringDecryptor.decrypt2(byteArrayOf(), 228)
            ByteDecoder.decode(byteArrayOf(), 47) -> ByteDecoder.decode(byteArrayOf(), 182)
            else -> ByteDecoder.decode(byteArrayOf(), 201)
        }
    }
}
