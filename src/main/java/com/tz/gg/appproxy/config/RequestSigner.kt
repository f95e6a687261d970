/*
 * Builds request parameters and turns them into a signed, URL-safe Base64 string. buildBaseParams
 * or buildFullParams produces the pairs. sign sorts them by name, hashes a filtered query plus the
 * app version with MD5, appends the hex digest as a new pair, then encodes the whole query. sign
 * changes the list it is given, so each list is signed once.
 */
package com.tz.gg.appproxy.config

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.ProxyController
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    private val logger get() = Logger.getLogger(ByteDecoder.decode(byteArrayOf(), 96))

    /**
     * 构建查询参数字符串
     */
    private fun buildQuery(params: List<Pair<String, String>>, skipSign: Boolean): String {
        // For the hashed text, pairs with empty values and the pair named by decodeParamName (the
        // state pair from buildFullParams) are dropped. Otherwise every pair is joined.
        val data = if (skipSign) {
            params.filter { !it.second.isNullOrEmpty() && it.first != EncodedStrings.decodeParamName() }
        } else {
            params
        }
        return data.joinToString(separator = ByteDecoder.decode(byteArrayOf(), 50), transform = { it.first + "=" + it.second })
    }

    /**
     * 签名、签名结果加入到参数中
     */
    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorting by name makes the hashed text follow key order, not insertion order; keys b then
        // a become a then b.
        params.sortWith { one, two ->
            when {
                one == null && two == null -> 0
                one == null -> 1
                two == null -> -1
                else -> one.first.compareTo(two.first)
            }
        }
        var query = buildQuery(params, skipSign = true)
        // The app version goes only into the hashed text, not into the query that is returned.
        query += ByteDecoder.decode(byteArrayOf(), 199) + AppProxy.instance.getAppVersion()
        logger.debug(StringDecryptor.decrypt(byteArrayOf(), 107) + query)
        val sign = query.encodeUtf8().md5().hex()
        // The digest pair is added after sorting, so it ends the final query, which also carries
        // the state pair left out of the hash.
        params.add(ByteDecoder.decode(byteArrayOf(), 254) to sign)
        val queryWithSign = buildQuery(params, skipSign = false)
        logger.debug(StringDecryptor.decrypt(byteArrayOf(), 124) + queryWithSign)
        // base64Url uses the URL-safe alphabet, so the result can sit in a query parameter.
        return queryWithSign.encodeUtf8().base64Url()
    }

    /**
     * 构造请求参数
     */
    fun buildBaseParams(): MutableList<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>(
            ByteDecoder.decode(byteArrayOf(), 90) to AppProxy.instance.getAppId(),
            StringDecryptor.decrypt(byteArrayOf(), 79) to AppProxy.instance.getSdkVersion(),
            ByteDecoder.decode(byteArrayOf(), 164) to ByteDecoder.decode(byteArrayOf(), 172),
            StringDecryptor.decrypt(byteArrayOf(), 161) to System.currentTimeMillis().toString(),
            StringDecryptor.decrypt(byteArrayOf(), 0) to AppProxy.instance.channel,
            StringDecryptor.decrypt(byteArrayOf(), 126) to AppProxy.instance.getDelegateName(),
            StringDecryptor.decrypt(byteArrayOf(), 243) to AppProxy.instance.getDelegateLabel(),
            StringDecryptor.decrypt(byteArrayOf(), 174) to AppProxy.instance.getDelegateText()
        )
    }

    /**
     * 构造请求参数
     */
    fun buildFullParams(): MutableList<Pair<String, String>> {
        // The state value reflects proxyState at the moment of the call.
        val state: String = if (ProxyController.proxyState.isEnabled()) ByteDecoder.decode(byteArrayOf(), 66) else StringDecryptor.decrypt(byteArrayOf(), 105)
        val params = buildBaseParams()
        params.add(EncodedStrings.decodeParamName() to state)
        return params
    }
}
