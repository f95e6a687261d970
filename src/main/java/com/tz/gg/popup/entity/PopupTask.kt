/*
 * Wraps a named suspending action that returns a Boolean, with a mutable state that starts at
 * STATE_NONE.
 */
package com.tz.gg.popup.entity

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class PopupTask(val name: String, val action: suspend () -> Boolean) {
    var state = STATE_NONE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PopupTask) return false

        // action is a function value, and separate lambda instances normally compare unequal, so
        // the same name alone does not make tasks equal; state is ignored.
        return name == other.name && action == other.action
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 161) + name +
                ByteDecoder.decode(byteArrayOf(), 48) + action +
                StringDecryptor.decrypt(byteArrayOf(), 132)
    }

    companion object {

        /**
         * 未执行
         */
        const val STATE_NONE = 1
    }


}
