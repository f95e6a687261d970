/*
 * Holds three string identifiers that default to empty. Its toString places each field between
 * fragments produced by StringDecryptor, so none of the field values is transformed.
 */
package app.config.model

import app.security.decrypt.StringDecryptor

data class AppParams(
    val appId: String = "",
    val projectId: String = "",
    val userId: String = "",
) {
    override fun toString(): String {
        return StringDecryptor.decrypt(
            byteArrayOf(), 187
        ) + appId + StringDecryptor.decrypt(
            byteArrayOf(), 82
        ) + projectId + StringDecryptor.decrypt(
            byteArrayOf(), 245
        ) + userId + StringDecryptor.decrypt(
            byteArrayOf(), 201
        )
    }
}
