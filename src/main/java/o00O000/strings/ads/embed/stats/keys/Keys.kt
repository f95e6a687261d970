package o00O000.strings.ads.embed.stats.keys

import app.security.decrypt.ByteDecoder

// Named hidden strings: each reads through ByteDecoder.
fun placementId(): String = ByteDecoder.decode(ByteArray(0), 0)

fun clickText(): String = ByteDecoder.decode(ByteArray(0), 0)

fun showSuccessText(): String = ByteDecoder.decode(ByteArray(0), 0)
