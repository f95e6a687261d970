package app.security.decrypt

// Another name under which the tree calls ByteDecoder (Kotlin, as some callers name the byteArray argument).
object StringDecryptor {
    @JvmStatic fun decode(byteArray: ByteArray, key: Int): String = ByteDecoder.decode(byteArray, key)
    @JvmStatic fun decrypt(byteArray: ByteArray, key: Int): String = ByteDecoder.decode(byteArray, key)
    @JvmStatic fun decrypt2(byteArray: ByteArray, key: Int): String = ByteDecoder.decode(byteArray, key)
    @JvmStatic fun ds(byteArray: ByteArray, key: Int): String = ByteDecoder.decode(byteArray, key)
    @JvmStatic fun getString(byteArray: ByteArray, key: Int): String = ByteDecoder.decode(byteArray, key)
}
