/*
 * Hands out numeric string IDs to put in Intents and tracks the most recently seen IDs, so a
 * repeated ID can be told apart from a new one. nextId and attachId produce IDs. readIdFromIntent
 * reads an ID back, checks it with isNewId and records it with remember. remember keeps
 * recentQueue and recentIds in step under a lock on recentIds.
 */
package com.tz.gg.kits.requestid

import android.content.Intent
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.logger.AppLogger
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 请求 ID 追踪工具
 *
 * 生成 ID 并写入 Intent，同时记住最近处理过的 ID（最多 maxSize 个），用于识别重复出现的 ID。
 */
object RequestIdTracker {

    init {
        StringDecryptor.decrypt2(byteArrayOf(), 65)
        ByteDecoder.decode(byteArrayOf(), 250)
    }

    private val logger
        get() = AppLogger.getLogger(ByteDecoder.decode(byteArrayOf(), 171))

    /**
     * The counter starts at the current time modulo 65535, so between 0 and 65534. Because it is
     * lazy, that start is fixed on first use.
     */
    private val counter: AtomicInteger by lazy {
        AtomicInteger((System.currentTimeMillis() % 65535).toInt())
    }

    private val maxSize = 10
    private val recentIds = HashSet<String>(32)
    private val recentQueue = LinkedList<String>()


    /**
     * incrementAndGet makes the first ID the start plus one; for example, a start of 4000 gives
     * "4001".
     */
    fun nextId(): String {
        return counter.incrementAndGet().toString()
    }

    fun readIdFromIntent(intent: Intent): String {
        val id = getIdExtra(intent)
        // A missing extra yields a fixed fallback string and a repeated ID yields an empty string.
        // Only an unseen ID is remembered and returned.
        return when {
            id.isEmpty() -> StringDecryptor.decrypt2(byteArrayOf(), 125)
            isNewId(id) -> id.also {
                remember(id)
            }
            else -> ""
        }
    }

    fun remember(id: String) {
        if (id.isEmpty()) return
        synchronized(recentIds) {
            // The newest ID goes to the head, so trimming removes from the tail.
            recentQueue.addFirst(id)
            recentIds.add(id)
        }
        logger.debug(StringDecryptor.decrypt2(byteArrayOf(), 87) + id)
        // Past maxSize of 10, the oldest entries are dropped from both collections; for example,
        // an 11th ID evicts the first.
        if (recentQueue.size > maxSize) {
            synchronized(recentIds) {
                while (recentQueue.size > maxSize) {
                    val oldest = recentQueue.pollLast() ?: break
                    recentIds.remove(oldest)
                }
            }
        }
    }

    fun attachId(intent: Intent): String {
        val id = nextId()
        intent.putExtra(ByteDecoder.decode(byteArrayOf(), 94), id)
        return id
    }

    fun isNewId(id: String): Boolean {
        if (id.isEmpty()) return false
        val isNew = id !in recentIds
        logger.debug(ByteDecoder.decode(byteArrayOf(), 124) + isNew + StringDecryptor.decrypt2(byteArrayOf(), 229) + id)
        return isNew
    }

    fun getIdExtra(intent: Intent): String {
        return intent.getStringExtra(StringDecryptor.decrypt2(byteArrayOf(), 123)) ?: ""
    }

}
