/*
 * Gson data class holding a name, a code and a private status; isSuccess compares status with a
 * decrypted constant.
 */
package com.tz.gg.feed.pager

import app.security.decrypt.StringDecryptor

data class StatusResult(
    @com.google.gson.annotations.SerializedName("name")
    val name: String = "",
    @com.google.gson.annotations.SerializedName("c")
    val code: String = "",
    @com.google.gson.annotations.SerializedName("status")
    private val status: String = ""
) {
    /**
     * Because status is private, this equality check is the only way callers learn the outcome;
     * the constant is decrypted again on each call.
     */
    fun isSuccess(): Boolean {
        return status == StringDecryptor.decrypt(byteArrayOf(), 213)
    }
}
