/*
 * Picks a cache root, preferring the external cache and falling back to internal, and a named
 * subdirectory under it. It also checks whether a path exists locally or can be opened as a
 * content Uri, hashes strings into hex, and deletes single files or whole directory trees.
 * Existence checks flow from isFileAvailable to isCached to canOpenUri. Both delete overloads go
 * through toFile, then choose recursive or single-file deletion based on what the target is on
 * disk.
 */
package com.vellafen.api.filecache

import android.content.Context
import android.net.Uri
import android.os.Build
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 统一的本地缓存目录管理
 *
 * 提供获取缓存根目录、子目录的方法。优先使用外部缓存目录 `getExternalCacheDir()`，
 * 若不可用则回退至内部缓存目录 `getCacheDir()`。
 */
object FileCacheManager {

    /**
     * 获取缓存根目录：优先外部缓存目录，回退内部缓存目录
     */
    fun getCacheDirectory(context: Context): File {
        // externalCacheDir returns null when external storage is unavailable, and in that case the
        // elvis hands back the internal cacheDir.
        return context.externalCacheDir ?: context.cacheDir
    }

    /**
     * 获取缓存子目录
     */
    fun getCacheSubDir(context: Context): File {
        return File(getCacheDirectory(context), StringDecryptor.decrypt2(byteArrayOf(), 150))
    }

    /**
     * 判断文件是否可用：本地文件存在或 Uri 可打开
     */
    fun isFileAvailable(context: Context, file: File): Boolean {
        return if (file.exists()) {
            true
        } else {
            // A missing file gets a second chance: isCached checks the absolute path again and
            // then tries to open it as a Uri string.
            isCached(context, file.absolutePath)
        }
    }

    /**
     * 判断缓存文件是否存在（本地或可打开的 Uri）
     */
    fun isCached(context: Context, pathOrAbsoluteUrl: String): Boolean {
        // toFile returns null only for a null or empty string, so an empty argument counts as not
        // cached.
        val file = toFile(pathOrAbsoluteUrl) ?: return false
        return if (file.exists()) {
            true
        } else {
            // 兼容：有时传入的是 uri 字符串
            canOpenUri(context, pathOrAbsoluteUrl)
        }
    }

    private fun canOpenUri(context: Context, uriString: String): Boolean {
        // Below Android Q the Uri fallback is never tried and the answer is false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A missing target shows up either as FileNotFoundException or as a null descriptor,
            // and both mean the Uri cannot be opened.
            val pfd = try {
                val uri = Uri.parse(uriString)
                context.contentResolver.openAssetFileDescriptor(uri, StringDecryptor.decrypt2(byteArrayOf(), 108))
            } catch (e: FileNotFoundException) {
                return false
            } ?: return false
            // The descriptor is opened only as a probe, so it is closed at once; an error while
            // closing is ignored and the Uri still counts as openable.
            try {
                pfd.close()
            } catch (e: IOException) {
            }
            true
        } else {
            false
        }
    }

    /**
     * No existence check is made here, so any non-empty string becomes a File.
     */
    fun toFile(pathOrAbsoluteUrl: String?): File? {
        if (pathOrAbsoluteUrl.isNullOrEmpty()) return null
        val file = File(pathOrAbsoluteUrl)
        return file
    }

    /**
     * 计算字符串摘要的十六进制形式
     */
    fun hashHex(text: String): String {
        // Empty input is returned unchanged rather than hashed.
        if (text.isEmpty()) return text
        return try {
            val digest = MessageDigest.getInstance(ByteDecoder.decode(byteArrayOf(), 42))
            val digestBytes = digest.digest(text.toByteArray())
            val sb = StringBuffer()
            for (b in digestBytes) {
                // Masking with 0xff turns the signed byte into 0..255. For example, byte -1 gives
                // 255 and hex "ff", while byte 10 gives "a", a single digit that receives the
                // prefix on the next line.
                var hex = Integer.toHexString(b.toInt() and 0xff)
                if (hex.length == 1) hex = ByteDecoder.decode(byteArrayOf(), 170) + hex
                sb.append(hex)
            }
            sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            text
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            text
        } catch (e: IOException) {
            e.printStackTrace()
            text
        }
    }

    /**
     * 安全删除：如果是目录则递归删除，如果是文件则删除单个文件。
     * 不存在则视为成功返回 true。
     */
    fun delete(pathOrAbsoluteUrl: String?): Boolean {
        val target = toFile(pathOrAbsoluteUrl)
        return delete(target)
    }

    /**
     * 安全删除：传入 File 对象，按上述规则处理
     */
    fun delete(target: File?): Boolean {
        // A null target, which includes a null or empty path, reports failure, whereas a path that
        // does not exist reports success through the helpers.
        if (target == null) return false
        return if (target.isDirectory) deleteRecursively(target) else deleteFileOnly(target)
    }

    private fun deleteRecursively(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        // listFiles may return null; in that case no children are removed and dir.delete() alone
        // decides the result.
        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            // Deletion is depth-first and stops at the first child that cannot be removed, leaving
            // the remaining entries in place and returning false.
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }
        // 删除自身文件夹
        return dir.delete()
    }

    private fun deleteFileOnly(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return true
        if (file.isFile) {
            return file.delete()
        }
        // An existing entry that is not a regular file is left alone and reported as a failure.
        return false
    }
}
