/*
 * Builds the app's cache path from the package-specific base path plus a decrypted segment. It
 * creates that directory on disk if it is missing, then returns the path with a second decrypted
 * segment appended.
 */
package com.vellafen.api.filecache

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tz.gg.appproxy.AppProxy
import java.io.File

/**
 * desc   : 应用缓存目录
 */
object AppCacheDir {
    init {
        ByteDecoder.decode(byteArrayOf(), 60)
    }

    /**
     * 确保覆盖缓存时目录存在
     * @return  缓存文件路径 dir
     */
    fun ensureCacheDir(): String {
        val dir = FileUtils.resolvePath(AppProxy.getPackageName()) + StringDecryptor.decrypt(byteArrayOf(), 180)
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        return dir + StringDecryptor.decrypt(byteArrayOf(), 177)
    }
}
