/*
 * Builds a string from decoded pieces around the given index and passes it to KeyChecker.check
 * with a null second argument. It logs the index before the check and the result after, then
 * returns the result unchanged.
 */
package com.mc.cpyr.lib_common.utils

import android.util.Log

object RemoteCheckHelper {
    init {
        // Decoded value is discarded.
        app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 0)
    }

    fun verify(index: Int): Boolean {
        Log.i(app.security.decrypt.StringDecryptor.decrypt2(byteArrayOf(), 58), app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 3) + index)

        val suffix = app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 50)
        // The pieces are joined in order: the first decoded string, the index as decimal text, a
        // second decoded string, then suffix.
        val str = app.security.decrypt.StringDecryptor.decrypt2(byteArrayOf(), 92) + index + app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 104) + suffix

        val result = KeyChecker.check(str, null)
        Log.i(app.security.decrypt.ByteDecoder.decode(byteArrayOf(), 62), app.security.decrypt.StringDecryptor.decrypt2(byteArrayOf(), 145) + result)
        return result
    }
}
