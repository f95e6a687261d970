/*
 * Turns a Throwable into a one-entry string map whose key and value come from decoded byte
 * constants, with the pair chosen by exception type. toSingleEntryMap wraps any value under one
 * fixed decoded key.
 */
package com.tz.gg.appproxy.config

import android.net.ParseException
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

object ErrorMapper {

    /**
     * Prefix joined to ApiResponseException.respCode in errorToMap.
     */
    private val CODE = ByteDecoder.decode(byteArrayOf(), 232)
    private val CODE_OTHER = StringDecryptor.decrypt(byteArrayOf(), 214)
    private val CODE_JSON_PARSE = StringDecryptor.decrypt(byteArrayOf(), 159)
    private val CODE_JSON = ByteDecoder.decode(byteArrayOf(), 133)
    private val CODE_PARSE = StringDecryptor.decrypt(byteArrayOf(), 64)
    private val CODE_CONNECT = StringDecryptor.decrypt(byteArrayOf(), 9)
    private val CODE_UNKNOWN_HOST = StringDecryptor.decrypt(byteArrayOf(), 81)

    @JvmStatic
    fun toSingleEntryMap(value: String): Map<String, String> {
        return mapOf(ByteDecoder.decode(byteArrayOf(), 154) to value)
    }

    /**
     * Each branch tests a distinct exception class and anything unmatched takes the else pair.
     * HttpException maps to its status code, so a 404 gives "404". ApiResponseException maps to
     * CODE followed by respCode, so respCode 3 gives CODE then "3". ParseException here is
     * android.net.ParseException, so java.text.ParseException falls to else.
     */
    @JvmStatic
    fun errorToMap(e: Throwable): Map<String, String> {
        return when (e) {
            is HttpException -> mapOf(StringDecryptor.decrypt(byteArrayOf(), 222) to e.code().toString())
            is JsonParseException -> mapOf(StringDecryptor.decrypt(byteArrayOf(), 199) to StringDecryptor.decrypt(byteArrayOf(), 123))
            is JSONException -> mapOf(ByteDecoder.decode(byteArrayOf(), 150) to StringDecryptor.decrypt(byteArrayOf(), 221))
            is ParseException -> mapOf(ByteDecoder.decode(byteArrayOf(), 108) to ByteDecoder.decode(byteArrayOf(), 166))
            is ConnectException -> mapOf(StringDecryptor.decrypt(byteArrayOf(), 162) to ByteDecoder.decode(byteArrayOf(), 67))
            is UnknownHostException -> mapOf(ByteDecoder.decode(byteArrayOf(), 57) to ByteDecoder.decode(byteArrayOf(), 146))
            is ApiResponseException -> mapOf(StringDecryptor.decrypt(byteArrayOf(), 72) to CODE + e.respCode)
            else -> mapOf(StringDecryptor.decrypt(byteArrayOf(), 244) to ByteDecoder.decode(byteArrayOf(), 255))
        }
    }

}
