/*
 * Each result carries a status code: 0 means success and 1 means error. The companion builds
 * results either with data or with only a message.
 */
package com.vellafen.api.media

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

data class Resource<out T>(
    val status : Int,
    val message : String? = null,
    val data : T? = null
    ){
    /**
     * Only status 0 counts as success, so any other code reads as failure.
     */
    val isSuccess
        get() = status == STATUS_SUCCESS
    companion object{
        private val STATUS_SUCCESS = 0
        private val STATUS_ERROR = 1

        val successStatus: Int
            get() = STATUS_SUCCESS
        val errorStatus: Int
            get() = STATUS_ERROR

        /**
         * The message is always a decrypted string, even when data is null.
         */
        fun <T>success(data : T?) =
            Resource(
                status = successStatus,
                message = StringDecryptor.decrypt(byteArrayOf(), 172),
                data = data)
        /**
         * Omitting status yields an error result, and data is always null here.
         */
        fun <T>create(
            status : Int = errorStatus,
            message: String? = ByteDecoder.decrypt(byteArrayOf(), 102),
/** Equivalent to calling Resource(status, message, null) */
        ) = Resource<T>(status = status, message = message)

        /**
         * The failure carries only the given message, which may be null.
         */
        fun <T> failure(msg: String?) = create<T>(message = msg)

    }

    override fun toString() = StringDecryptor.decrypt(byteArrayOf(), 91) + status +
            ByteDecoder.decrypt(byteArrayOf(), 140) + message +
            ByteDecoder.decrypt(byteArrayOf(), 49) + data + ")"
}
