/*
 * Stores one string per key as a UTF-8 file in a subdirectory of the app's files directory, with
 * an in-memory LRU of per-key Entry objects in front of the files. put and get both go through
 * getEntry, which reuses or creates the key's Entry under a lock on the LRU; the Entry's
 * synchronized read or write then touches the file. get turns any failure, including a missing
 * file, into NoSuchElementException.
 */
package com.tz.gg.feed.pager

import android.content.Context
import android.util.LruCache
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import okio.buffer
import okio.sink
import okio.source

class DiskCache(context: Context) : KeyValueStore {
    private val appContext: Context = context.applicationContext
    /**
     * Holds at most 16 Entry handles, not values; an evicted key's data stays on disk and its
     * Entry is rebuilt on the next access.
     */
    private val memoryCache = LruCache<String, Entry>(16)

    private val cacheDir: File
        get() {
            // Evaluated on every access, so the directory is recreated if it was deleted.
            val dir = File(appContext.filesDir, StringDecryptor.decode(byteArrayOf(), 133))
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

    private fun getEntry(key: String): Entry {
        val entry: Entry
        // The lock makes get-or-create atomic, so concurrent callers for one key share one Entry
        // and its synchronized file access.
        synchronized(memoryCache) {
            var e = memoryCache.get(key)
            if (e == null) {
                e = Entry(cacheDir, key)
                memoryCache.put(key, e)
            }
            entry = e!!
        }
        return entry
    }

    override fun put(key: String, value: String) {
        getEntry(key).write(value)
    }

    override fun get(key: String): String {
        return try {
            getEntry(key).read()
        } catch (e: Exception) {
            throw NoSuchElementException(ByteDecoder.decode(byteArrayOf(), 29))
        }
    }

    private class Entry(val file: File, val key: String) {
        private val cacheFile: File by lazy {
            File(file, key)
        }

        @Synchronized
        fun read(): String {
            val file = cacheFile
            if (!file.exists()) {
                throw IOException(ByteDecoder.decode(byteArrayOf(), 135) + key + "]")
            }
            // A zero-length file reads back as "", so a stored empty string is returned rather
            // than failing.
            val content = if (file.length() > 0) {
                file.source().buffer().use { it.readUtf8() }
            } else {
                null
            }
            if (content.isNullOrEmpty()) {
                return ""
            }
            return content
        }

        @Synchronized
        fun write(value: String) {
            val file = cacheFile
            if (!file.exists()) {
                file.createNewFile()
            }
            // Okio's sink overwrites the file, so put replaces the previous value.
            file.sink().buffer().use { it.writeUtf8(value) }
        }
    }
}
