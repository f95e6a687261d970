/*
 * Holds the paging state of one load: a creation time in epoch milliseconds, a fixed page size,
 * and mutable counters for page index, items loaded and retries, all compared field by field.
 */
package com.mc.cpyr.module_phrase.paging

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.util.Date

class PageRequest(
    val timestamp: Long = Date().time,
    val pageSize: Int = 50,
    var pageIndex: Int = 0,
    var loadedCount: Int = 0,
    var retryCount: Int = 0
) {

    /**
     * Two requests are equal only when all five fields match, so two default requests built in
     * different milliseconds differ by timestamp alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageRequest) return false

        if (timestamp != other.timestamp) return false
        if (pageSize != other.pageSize) return false
        if (pageIndex != other.pageIndex) return false
        if (loadedCount != other.loadedCount) return false
        if (retryCount != other.retryCount) return false

        return true
    }

    /**
     * The three var fields feed the hash, so changing them while the request is a HashSet element
     * or HashMap key leaves it stored under its old hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + pageSize
        result = 31 * result + pageIndex
        result = 31 * result + loadedCount
        result = 31 * result + retryCount
        return result
    }

    override fun toString(): String = ByteDecoder.decode(byteArrayOf(), 148) + timestamp +
            StringDecryptor.decrypt(byteArrayOf(), 134) + pageSize +
            ByteDecoder.decode(byteArrayOf(), 55) + pageIndex +
            StringDecryptor.decrypt(byteArrayOf(), 166) + loadedCount +
            StringDecryptor.decrypt(byteArrayOf(), 247) + retryCount +
            StringDecryptor.decrypt(byteArrayOf(), 241)

    class Empty
}
