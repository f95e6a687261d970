package ads.guard

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

open class TypedValue2(val type: String) {
    var value: Any? = null

    override fun toString(): String {
        // The literal parts of the text are decoded at run time.
        return ByteDecoder.decode(byteArrayOf(), 102) + type + StringDecryptor.decrypt2(byteArrayOf(), 122) + value + StringDecryptor.decrypt2(byteArrayOf(), 19)
    }
}
