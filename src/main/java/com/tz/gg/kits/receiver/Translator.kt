/*
 * Holds a fixed table of decoded string pairs; translate returns the mapped value on an exact key
 * match and otherwise the input unchanged.
 */
package com.tz.gg.kits.receiver

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * Built once when the file initializes; a repeated decoded key keeps only its last pair.
 */
private val mappings: HashMap<String, String> = hashMapOf(
    StringDecryptor.decrypt2(byteArrayOf(), 180) to ByteDecoder.decode(byteArrayOf(), 222),
    ByteDecoder.decode(byteArrayOf(), 123) to ByteDecoder.decode(byteArrayOf(), 94),
    ByteDecoder.decode(byteArrayOf(), 240) to StringDecryptor.decrypt2(byteArrayOf(), 139),
    StringDecryptor.decrypt2(byteArrayOf(), 122) to ByteDecoder.decode(byteArrayOf(), 99)
)

fun translate(text: String): String = mappings[text] ?: text
