/*
 * Maps a string key to a string value by trying five nested lookup objects in a fixed order and
 * returning the first non-null answer. Each nested object compares the key against strings
 * computed at call time by ByteDecoder.decode or StringDecryptor.decrypt2, and on a match returns
 * the result of one StringDecoder method. Each nested object also runs a block of decoder calls
 * once, when the JVM first initializes it. resolve reaches a later group only after the earlier
 * ones miss, so later groups are initialized only when some key falls through to them. The code
 * shown keeps no fields, so calls need no particular order.
 */
package com.tz.gg.appproxy.config

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.encoded.resource.table.text.StringDecoder

/**
 * AppProxyResolver - 字符串键解析器
 *
 * 依次交给各分组解析器查找键对应的字符串值
 */
object AppProxyResolver {

    /**
     * 解析字符串键，返回对应的值
     *
     * @param key 字符串键
     * @return 解析后的字符串值，未匹配时返回 null
     */
    fun resolve(key: String): String? {
        // 分组1
        val resultSingle = SingleLetterResolver.resolve(key)
        // Groups are tried in order and the first non-null result wins. If two groups accepted the
        // same key, only the earlier group's value would ever be returned, so reordering these
        // blocks can change the answer for such a key.
        if (resultSingle != null) return resultSingle

        // 分组2
        val resultPair = PairKeyResolver.resolve(key)
        // Control reaches here only after group 1 rejected the key. This is also the first access
        // to PairKeyResolver, so its init block runs here on the first such miss, not at startup.
        if (resultPair != null) return resultPair

        // 分组3
        val resultExtended = ExtendedKeyResolver.resolve(key)
        // A group signals "not mine" by returning null. A key therefore cannot map to a null value
        // distinct from a miss; a null here simply passes the key on.
        if (resultExtended != null) return resultExtended

        // 分组4
        val resultMisc = MiscKeyResolver.resolve(key)
        if (resultMisc != null) return resultMisc

        // 分组5
        val resultTail = TailKeyResolver.resolve(key)
        // A null from this last group becomes the final null of resolve, after every branch of all
        // five groups has been evaluated for that key.
        if (resultTail != null) return resultTail

        // 无匹配时返回 null
        return null
    }

    /**
     * 分组1解析器，处理 4 个键
     */
    object SingleLetterResolver {
        /**
         * Runs once per process, when the JVM initializes SingleLetterResolver before its first
         * resolve call. The return values are discarded. If any call here throws, initialization
         * fails with ExceptionInInitializerError, and later accesses fail with
         * NoClassDefFoundError. Every later lookup would then fail at group 1.
         */
        init {
            // 类加载时调用解码，结果不使用
            StringDecryptor.decrypt2(byteArrayOf(), 101)
            ByteDecoder.decode(byteArrayOf(114), 16)
            ByteDecoder.decode(byteArrayOf(-20), 143)
            StringDecryptor.decrypt2(byteArrayOf(), 234)
        }

        fun resolve(key: String): String? {
            // This when has non-constant branch conditions, so Kotlin evaluates them top to bottom
            // and compares each with key via equals, stopping at the first match. Every call
            // re-runs the decoder for each branch tried. A key matching the fourth branch, or a
            // miss, costs four decoder calls.
            return when (key) {
                // Only the matching branch's StringDecoder method is called; the right-hand sides
                // of non-matching branches are never evaluated.
                StringDecryptor.decrypt2(byteArrayOf(), 19) -> StringDecoder.decodeString20()
                StringDecryptor.decrypt2(byteArrayOf(), 211) -> StringDecoder.decodeString21()
                StringDecryptor.decrypt2(byteArrayOf(), 126) -> StringDecoder.decodeString22()
                // Keys come from two decoders with different argument shapes. decrypt2 here always
                // gets an empty array plus a number, while decode gets a byte array plus a number.
                // Changing either argument changes the key this branch accepts.
                ByteDecoder.decode(byteArrayOf(-10), 146) -> StringDecoder.decodeString23()
                else -> null
            }
        }
    }

    /**
     * 分组2解析器，处理 46 个键
     */
    object PairKeyResolver {
        /**
         * Like the other init blocks, this runs once, on the first access to PairKeyResolver. That
         * happens only after SingleLetterResolver returned null for some key. Its results are
         * discarded.
         */
        init {
            // 类加载时调用解码，结果不使用
            ByteDecoder.decode(byteArrayOf(-43), 176)
            ByteDecoder.decode(byteArrayOf(-91), 195)
            ByteDecoder.decode(byteArrayOf(99), 4)
            ByteDecoder.decode(byteArrayOf(87), 63)
            ByteDecoder.decode(byteArrayOf(-123), 236)
            StringDecryptor.decrypt2(byteArrayOf(), 232)
            StringDecryptor.decrypt2(byteArrayOf(), 60)
            ByteDecoder.decode(byteArrayOf(-93), 207)
            StringDecryptor.decrypt2(byteArrayOf(), 10)
            StringDecryptor.decrypt2(byteArrayOf(), 199)
            ByteDecoder.decode(byteArrayOf(-36), 179)
            ByteDecoder.decode(byteArrayOf(39), 87)
            StringDecryptor.decrypt2(byteArrayOf(), 143)
            ByteDecoder.decode(byteArrayOf(107), 25)
            StringDecryptor.decrypt2(byteArrayOf(), 153)
            ByteDecoder.decode(byteArrayOf(-108), 224)
            StringDecryptor.decrypt2(byteArrayOf(), 21)
            ByteDecoder.decode(byteArrayOf(80), 38)
            ByteDecoder.decode(byteArrayOf(-44), 163)
            StringDecryptor.decrypt2(byteArrayOf(), 230)
            ByteDecoder.decode(byteArrayOf(71), 62)
            StringDecryptor.decrypt2(byteArrayOf(), 11)
            StringDecryptor.decrypt2(byteArrayOf(), 104)
            ByteDecoder.decode(byteArrayOf(-98, -81), 252)
            StringDecryptor.decrypt2(byteArrayOf(), 17)
            ByteDecoder.decode(byteArrayOf(), 196)
            StringDecryptor.decrypt2(byteArrayOf(), 173)
            StringDecryptor.decrypt2(byteArrayOf(), 63)
            ByteDecoder.decode(byteArrayOf(92, 109), 59)
            StringDecryptor.decrypt2(byteArrayOf(), 203)
            ByteDecoder.decode(byteArrayOf(-44, -27), 189)
            StringDecryptor.decrypt2(byteArrayOf(), 57)
            ByteDecoder.decode(byteArrayOf(-116, -66), 237)
            StringDecryptor.decrypt2(byteArrayOf(), 30)
            StringDecryptor.decrypt2(byteArrayOf(), 41)
            StringDecryptor.decrypt2(byteArrayOf(), 254)
            ByteDecoder.decode(byteArrayOf(15, 61), 107)
            StringDecryptor.decrypt2(byteArrayOf(), 202)
            ByteDecoder.decode(byteArrayOf(), 158)
            StringDecryptor.decrypt2(byteArrayOf(), 139)
            StringDecryptor.decrypt2(byteArrayOf(), 121)
            ByteDecoder.decode(byteArrayOf(-56, -3), 169)
            StringDecryptor.decrypt2(byteArrayOf(), 232)
            StringDecryptor.decrypt2(byteArrayOf(), 174)
            ByteDecoder.decode(byteArrayOf(-58, -2), 167)
            StringDecryptor.decrypt2(byteArrayOf(), 248)
        }

        fun resolve(key: String): String? {
            // With 49 branches, a miss here evaluates all 49 conditions before group 3 is tried,
            // making this the costliest step of a failed lookup. If two conditions ever yield
            // equal strings, only the earlier branch can match, and the later branch's value is
            // unreachable for that key.
            return when (key) {
                ByteDecoder.decode(byteArrayOf(59), 94) -> StringDecoder.textForHash101()
                StringDecryptor.decrypt2(byteArrayOf(), 200) -> StringDecoder.textForHash102()
                StringDecryptor.decrypt2(byteArrayOf(), 122) -> StringDecoder.textForHash103()
                StringDecryptor.decrypt2(byteArrayOf(), 95) -> StringDecoder.textForHash104()
                ByteDecoder.decode(byteArrayOf(-95), 200) -> StringDecoder.textForHash105()
                StringDecryptor.decrypt2(byteArrayOf(), 37) -> StringDecoder.textForHash106()
                ByteDecoder.decode(byteArrayOf(-122), 237) -> StringDecoder.textForHash107()
                StringDecryptor.decrypt2(byteArrayOf(), 99) -> StringDecoder.textForHash108()
                StringDecryptor.decrypt2(byteArrayOf(), 176) -> StringDecoder.textForHash109()
                StringDecryptor.decrypt2(byteArrayOf(), 89) -> StringDecoder.textForHash110()
                ByteDecoder.decode(byteArrayOf(103), 8) -> StringDecoder.textForHash111()
                ByteDecoder.decode(byteArrayOf(82), 34) -> StringDecoder.textForHash112()
                StringDecryptor.decrypt2(byteArrayOf(), 39) -> StringDecoder.textForHash113()
                ByteDecoder.decode(byteArrayOf(55), 69) -> StringDecoder.textForHash114()
                StringDecryptor.decrypt2(byteArrayOf(), 48) -> StringDecoder.textForHash115()
                StringDecryptor.decrypt2(byteArrayOf(), 207) -> StringDecoder.textForHash116()
                StringDecryptor.decrypt2(byteArrayOf(), 87) -> StringDecoder.textForHash117()
                StringDecryptor.decrypt2(byteArrayOf(), 58) -> StringDecoder.textForHash118()
                ByteDecoder.decode(byteArrayOf(-31), 150) -> StringDecoder.textForHash119()
                StringDecryptor.decrypt2(byteArrayOf(), 167) -> StringDecoder.textForHash120()
                ByteDecoder.decode(byteArrayOf(-116), 245) -> StringDecoder.textForHash121()
                ByteDecoder.decode(byteArrayOf(-31), 155) -> StringDecoder.textForHash122()
                StringDecryptor.decrypt2(byteArrayOf(), 122) -> StringDecoder.textForHash3056()
                ByteDecoder.decode(byteArrayOf(-41, -27), 182) -> StringDecoder.textForHash3057()
                StringDecryptor.decrypt2(byteArrayOf(), 202) -> StringDecoder.textForHash3058()
                StringDecryptor.decrypt2(byteArrayOf(), 218) -> StringDecoder.textForHash3059()
                StringDecryptor.decrypt2(byteArrayOf(), 42) -> StringDecoder.textForHash3060()
                ByteDecoder.decode(byteArrayOf(19, 37), 114) -> StringDecoder.textForHash3061()
                ByteDecoder.decode(byteArrayOf(), 135) -> StringDecoder.textForHash3062()
                StringDecryptor.decrypt2(byteArrayOf(), 143) -> StringDecoder.textForHash3063()
                ByteDecoder.decode(byteArrayOf(), 23) -> StringDecoder.textForHash3064()
                ByteDecoder.decode(byteArrayOf(), 220) -> StringDecoder.textForHash3087()
                StringDecryptor.decrypt2(byteArrayOf(), 86) -> StringDecoder.textForHash3088()
                StringDecryptor.decrypt2(byteArrayOf(), 142) -> StringDecoder.textForHash3118()
                StringDecryptor.decrypt2(byteArrayOf(), 92) -> StringDecoder.textForHash3119()
                StringDecryptor.decrypt2(byteArrayOf(), 59) -> StringDecoder.textForHash3149()
                ByteDecoder.decode(byteArrayOf(), 70) -> StringDecoder.textForHash3150()
                StringDecryptor.decrypt2(byteArrayOf(), 30) -> StringDecoder.textForHash3180()
                ByteDecoder.decode(byteArrayOf(), 212) -> StringDecoder.textForHash3181()
                ByteDecoder.decode(byteArrayOf(), 217) -> StringDecoder.textForHash3211()
                ByteDecoder.decode(byteArrayOf(), 74) -> StringDecoder.textForHash3212()
                ByteDecoder.decode(byteArrayOf(), 66) -> StringDecoder.textForHash3242()
                StringDecryptor.decrypt2(byteArrayOf(), 1) -> StringDecoder.textForHash3243()
                ByteDecoder.decode(byteArrayOf(-121, -74), 239) -> StringDecoder.textForHash3273()
                StringDecryptor.decrypt2(byteArrayOf(), 150) -> StringDecoder.textForHash3304()
                StringDecryptor.decrypt2(byteArrayOf(), 80) -> StringDecoder.textForHash3335()
                StringDecryptor.decrypt2(byteArrayOf(), 229) -> StringDecoder.textForHash3366()
                StringDecryptor.decrypt2(byteArrayOf(), 163) -> StringDecoder.textForHash3397()
                StringDecryptor.decrypt2(byteArrayOf(), 110) -> StringDecoder.textForHash3428()
                else -> null
            }
        }
    }

    /**
     * 分组3解析器，处理 3 个键
     */
    object ExtendedKeyResolver {
        /**
         * Runs only once some key has missed both group 1 and group 2, since that is the first
         * time ExtendedKeyResolver is touched.
         */
        init {
            // 类加载时调用解码，结果不使用
            StringDecryptor.decrypt2(byteArrayOf(), 101)
            StringDecryptor.decrypt2(byteArrayOf(), 12)
            StringDecryptor.decrypt2(byteArrayOf(), 241)
        }

        /**
         * A key reaching here has already been compared against every condition in groups 1 and 2,
         * so a match costs those comparisons plus up to three more.
         */
        fun resolve(key: String): String? {
            return when (key) {
                StringDecryptor.decrypt2(byteArrayOf(), 21) -> StringDecoder.textForHash3459()
                StringDecryptor.decrypt2(byteArrayOf(), 241) -> StringDecoder.decodeText11()
                ByteDecoder.decode(byteArrayOf(9, 56), 121) -> StringDecoder.textForHash3521()
                else -> null
            }
        }
    }

    /**
     * 分组4解析器，处理 2 个键
     */
    object MiscKeyResolver {
        /**
         * Initialized lazily on the first key that misses groups 1 to 3. A failure here would
         * break every later lookup that reaches group 4, while earlier groups keep working.
         */
        init {
            // 类加载时调用解码，结果不使用
            ByteDecoder.decode(byteArrayOf(87, 102), 38)
            ByteDecoder.decode(byteArrayOf(-64, -15), 178)
        }

        /**
         * Two conditions, both from ByteDecoder.decode with an empty array; only the number
         * differs, so that number alone selects which key each branch accepts.
         */
        fun resolve(key: String): String? {
            return when (key) {
                ByteDecoder.decode(byteArrayOf(), 140) -> StringDecoder.decodeText7()
                ByteDecoder.decode(byteArrayOf(), 222) -> StringDecoder.decodeText5()
                else -> null
            }
        }
    }

    /**
     * 分组5解析器，处理 2 个键
     */
    object TailKeyResolver {
        /**
         * Last lazy init block. It runs only if some key has fallen through all four earlier
         * groups.
         */
        init {
            // 类加载时调用解码，结果不使用
            StringDecryptor.decrypt2(byteArrayOf(), 218)
            ByteDecoder.decode(byteArrayOf(), 159)
        }

        /**
         * Its null return is the only path by which AppProxyResolver.resolve returns null.
         */
        fun resolve(key: String): String? {
            return when (key) {
                // This branch's key depends on a two-byte array and a number, so both bytes and
                // the number must stay unchanged for the same key to resolve to decodeText9.
                ByteDecoder.decode(byteArrayOf(83, 98), 32) -> StringDecoder.decodeText9()
                ByteDecoder.decode(byteArrayOf(), 16) -> StringDecoder.decodeText8()
                else -> null
            }
        }
    }
}
