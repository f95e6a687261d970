/*
 * Starts a screen by sending an Intent whose action string comes from a decoder call, routed
 * through Navigator with the application-wide context from AppContextHolder. Kotlin initializes
 * the object once, on first access, so the fixed series of decrypt calls in init runs before the
 * first launch call completes and is never repeated.
 */
package com.mc.cpyr.lib_common.launch

import android.content.Intent
import app.navigation.core.Navigator
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder

object Launcher {

    // These decryption calls run when the object is initialized; their results are not used.
    init {
        ByteDecoder.decrypt(byteArrayOf(), 245)
        ByteDecoder.decrypt(byteArrayOf(), 112)
        StringDecryptor.decrypt(byteArrayOf(), 15)
        StringDecryptor.decrypt(byteArrayOf(), 17)
        ByteDecoder.decrypt(byteArrayOf(), 56)
        ByteDecoder.decrypt(byteArrayOf(), 28)
        ByteDecoder.decrypt(byteArrayOf(), 175)
        ByteDecoder.decrypt(byteArrayOf(), 108)
        StringDecryptor.decrypt(byteArrayOf(), 98)
        StringDecryptor.decrypt(byteArrayOf(), 245)
        StringDecryptor.decrypt(byteArrayOf(), 124)
        StringDecryptor.decrypt(byteArrayOf(), 115)
        ByteDecoder.decrypt(byteArrayOf(), 61)
        StringDecryptor.decrypt(byteArrayOf(), 82)
        ByteDecoder.decrypt(byteArrayOf(), 20)
        StringDecryptor.decrypt(byteArrayOf(), 227)
        ByteDecoder.decrypt(byteArrayOf(), 248)
        StringDecryptor.decrypt(byteArrayOf(), 95)
        ByteDecoder.decrypt(byteArrayOf(), 100)
        StringDecryptor.decrypt(byteArrayOf(), 45)
        ByteDecoder.decrypt(byteArrayOf(), 183)
        ByteDecoder.decrypt(byteArrayOf(), 182)
        ByteDecoder.decrypt(byteArrayOf(), 21)
        ByteDecoder.decrypt(byteArrayOf(), 30)
        StringDecryptor.decrypt(byteArrayOf(), 102)
        StringDecryptor.decrypt(byteArrayOf(), 45)
        ByteDecoder.decrypt(byteArrayOf(), 192)
        StringDecryptor.decrypt(byteArrayOf(), 61)
        ByteDecoder.decrypt(byteArrayOf(), 117)
    }

    fun launch() {
        // A new Intent is built on every call, and its action string is decoded each time.
        // Navigator is bound to the application context, not an Activity, so how the start behaves
        // without an Activity context depends on Navigator.
        Navigator.from(AppContextHolder.getContext())
            .start(Intent(ByteDecoder.decrypt(byteArrayOf(), 178)))
    }
}
