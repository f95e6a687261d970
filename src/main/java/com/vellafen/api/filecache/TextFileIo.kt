/*
 * Reads a whole file into a string, and writes a string to a file, replacing its contents. Both
 * methods log the path first and reject an empty path with a warning. Failures come back as null
 * or false instead of exceptions. Reading first checks availability through FileCacheManager using
 * the shared AppContext.
 */
package com.vellafen.api.filecache

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

/**
 * 纯文本文件读写。
 */
object TextFileIo {

    init {
        // 类初始化时调用一次解码，结果不使用
        ByteDecoder.decode(byteArrayOf(), 197)
    }

    fun readText(url: String): String? {
        LogTagProvider.debug(StringDecryptor.decrypt2(byteArrayOf(), 185), StringDecryptor.decrypt2(byteArrayOf(), 52) + url)
        if (url.isEmpty()) {
            LogTagProvider.warn(StringDecryptor.decrypt2(byteArrayOf(), 137), ByteDecoder.decode(byteArrayOf(), 101))
            return null
        }
        val file = File(url)
        if (!FileCacheManager.isFileAvailable(AppContext.context, file)) {
            LogTagProvider.warn(ByteDecoder.decode(byteArrayOf(), 32), ByteDecoder.decode(byteArrayOf(), 150))
            return null
        }

        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            // The buffer is sized once from available() and filled by a single read call.
            val buffer = ByteArray(fis.available())
            fis.read(buffer)
            return String(buffer, Charset.forName(StringDecryptor.decrypt2(byteArrayOf(), 3)))
        } catch (e: Exception) {
            // Any exception during open, read or decode ends in null, after the stream is closed
            // in finally.
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun writeText(url: String, content: String): Boolean {
        LogTagProvider.debug(ByteDecoder.decode(byteArrayOf(), 200), StringDecryptor.decrypt2(byteArrayOf(), 201) + url)
        if (url.isEmpty()) {
            LogTagProvider.warn(StringDecryptor.decrypt2(byteArrayOf(), 210), ByteDecoder.decode(byteArrayOf(), 123))
            return false
        }

        val file = File(url)
        var fos: FileOutputStream? = null
        try {
            if (!file.exists()) {
                // The result of mkdirs is not checked, so a failure surfaces as an exception from
                // createNewFile or the stream, which yields false.
                file.parentFile?.mkdirs()
                file.createNewFile()
            }

            // append=false truncates an existing file, so the new content fully replaces the old.
            fos = FileOutputStream(file, false)
            fos.write(content.toByteArray(Charsets.UTF_8))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Close runs on both success and failure; an error while closing is logged and
                // does not change the returned value.
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
}
