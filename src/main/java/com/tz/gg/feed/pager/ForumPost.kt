/*
 * Holds one forum post as Gson fills it from short JSON keys, plus two transient fields that are
 * derived afterwards. After deserialization, callers run parseAll to fill tags from the raw ids
 * string and formattedTime from the raw timestamp; until then both keep their defaults. Each parse
 * step leaves its field unchanged when the input is empty or can't be parsed.
 */
package com.tz.gg.feed.pager

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.annotations.SerializedName
import com.tz.gg.zz.nfs.date.DateUtils
import java.util.Date

open class ForumPost {

    @SerializedName("f")
    var forum: String = ""

    @SerializedName("u")
    var user: String = ""
        private set

    @SerializedName("t")
    var time: String = ""

    @SerializedName("p")
    private var timestamp: String = ""

    @SerializedName("i")
    private var ids: String = ""

    @SerializedName("cmt_num")
    var count: String = ""

    @SerializedName("display")
    var display: String = ""
        private set

    @SerializedName("c")
    var category: String? = ""

    /**
     * Transient fields (not deserialized by Gson).
     */
    @Transient
    var formattedTime: String = ""

    /**
     * Stays null until parseTags finds a non-empty ids string, so readers must handle null.
     */
    @Transient
    var tags: List<String>? = null

    fun formatTimestamp() {
        // The timestamp is in seconds; toLongOrNull gives null for blank or non-numeric text, and
        // then formattedTime keeps its previous value. Example: "100" becomes Date(100000L).
        val kt = this.timestamp.toLongOrNull()
        if (kt != null) {
            val date = Date(kt * 1000L)
            formattedTime = DateUtils.formatDate(date)
        }
    }

    fun parseTags() {
        val str = this.ids
        // Empty ids return early, which leaves tags at its current value, null by default.
        if (str.isNullOrEmpty()) {
            return
        }
        val split = str.split(*charArrayOf())
        if (split.isEmpty()) {
            return
        }
        this.tags = split
    }

    /**
     * The two steps write separate fields, so their order does not change the result.
     */
    fun parseAll() {
        parseTags()
        formatTimestamp()
    }

    companion object {
        init {
            // Decoded once at class load; the results are not kept.
            ByteDecoder.decode(byteArrayOf(), 106)
            ByteDecoder.decode(byteArrayOf(), 97)
            ByteDecoder.decode(byteArrayOf(), 6)
            StringDecryptor.decrypt(byteArrayOf(), 186)
        }
    }
}
