/*
 * Builds a display string from a timestamp as an RxJava Function: the label, the seconds setting,
 * then a state string picked by how near the timestamp is to now.
 */
package com.tz.gg.appproxy.props

import app.security.decrypt.ByteDecoder
import io.reactivex.rxjava3.functions.Function
import app.security.decrypt.StringDecryptor
import kotlin.math.abs

internal class ExpiryFormatter(private val seconds: Long, private val label: String) :
    Function<Long, String> {

    // The state string changes while the given time is less than `seconds` away from now.
    override fun apply(time: Long): String {
        var state = ByteDecoder.decode(
            byteArrayOf(116),
            45
        )
        if (seconds > 0) {
            val now = System.currentTimeMillis()
            // Absolute gap in whole seconds, so past and future times count alike; 2500 ms either
            // way gives 2.
            val gap = abs(now - time) / 1000
            if (gap < seconds) {
                state = StringDecryptor.decrypt2(byteArrayOf(), 224)
            }
        }

        // Only -1 is replaced by a decoded string, while 0 still prints as a number.
        val sec = if (seconds != -1L) {
            seconds
        } else {
            ByteDecoder.decode(
                byteArrayOf(),
                47
            )
        }

        return "$label${ByteDecoder.decode(byteArrayOf(13, 45), 55)}$sec${
            ByteDecoder.decode(
                byteArrayOf(),
                0
            )
        }$state"
    }

}
