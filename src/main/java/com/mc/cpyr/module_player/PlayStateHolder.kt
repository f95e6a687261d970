/*
 * Holds a single PlayState value; its toString places the state's text between two runtime-decoded
 * strings.
 */
package com.mc.cpyr.module_player

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

data class PlayStateHolder(val playState: PlayState) {
    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 188) + "$playState" + StringDecryptor.decrypt(byteArrayOf(), 112)
    }

}
