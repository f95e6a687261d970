/*
 * Holds the content of one popup (type, key, texts, image and action URLs, extra data and a result
 * flag) plus mutable display state. Equality and hashing cover only the constructor fields, and
 * toString places decoded text pieces between the field values.
 */
package com.tz.gg.popup.entity

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class PopupInfo(
    val type: Int,
    private val key: String,
    val label: CharSequence,
    var subtitle: CharSequence,
    val imageUrl: CharSequence,
    var buttonText: CharSequence,
    var cancelText: CharSequence,
    var actionUrl: CharSequence,
    var extra: CharSequence,
    var result: Boolean = true
) {
    /**
     * Neither selectedIndex, textSize nor message takes part in equals or hashCode, so changing
     * them leaves an instance's equality and hash unchanged in sets and maps.
     */
    var selectedIndex = -1
    var textSize = 0
    var message: CharSequence = StringDecryptor.decrypt(byteArrayOf(), 112)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PopupInfo) return false

        // Several compared properties are var, so changing subtitle, buttonText, cancelText,
        // actionUrl, extra or result after putting the instance in a hashed collection changes its
        // hash and equality.
        return type == other.type && key == other.key && label == other.label && subtitle == other.subtitle && imageUrl == other.imageUrl && buttonText == other.buttonText && cancelText == other.cancelText && actionUrl == other.actionUrl && extra == other.extra && result == other.result
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + key.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + cancelText.hashCode()
        result = 31 * result + actionUrl.hashCode()
        result = 31 * result + extra.hashCode()
        // The local result hides the Boolean property, hence this.result; after the multiply by
        // 31, true adds 1 and false adds 0.
        result = 31 * result + (if (this.result) 1 else 0)
        return result
    }

    override fun toString(): String {
        return StringDecryptor.decrypt(byteArrayOf(), 47) + type +
                ByteDecoder.decode(byteArrayOf(), 145) + key +
                StringDecryptor.decrypt(byteArrayOf(), 141) + label +
                StringDecryptor.decrypt(byteArrayOf(), 235) + subtitle +
                ByteDecoder.decode(byteArrayOf(), 235) + imageUrl +
                ByteDecoder.decode(byteArrayOf(), 170) + buttonText +
                ByteDecoder.decode(byteArrayOf(), 193) + cancelText +
                StringDecryptor.decrypt(byteArrayOf(), 19) + actionUrl +
                StringDecryptor.decrypt(byteArrayOf(), 111) + extra +
                ByteDecoder.decode(byteArrayOf(), 62) + result +
                ByteDecoder.decode(byteArrayOf(), 66)
    }

    companion object
}
