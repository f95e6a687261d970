/*
 * Filesystem helpers used to locate, measure and delete cached files. Paths start at the external
 * storage root: getBaseDir extends it with two decrypted segments, and resolvePath then adds a
 * key. Both return an empty string when the storage state does not match the constant checked in
 * getExternalStoragePath. exists falls back to a content resolver check for locations that are not
 * plain files. delete and getSize hand directories to recursive helpers and other files to
 * single-file helpers, and a null input gives false or zero.
 */
package com.vellafen.api.filecache

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * desc   : 文件操作
 */
internal object FileUtils {

    fun resolvePath(key: String): String {
        val dir = getBaseDir()
        // An empty base dir gives an empty result rather than a bare key, so key "x" yields ""
        // instead of "/x".
        return if (dir.isNotEmpty()) "$dir${File.separatorChar}${key}" else ""
    }

    /**
     * 任意类型文件是否存在
     */
    fun exists(context: Context, location: String): Boolean {
        // A null or empty location gives false through the elvis. A location that is not on disk,
        // such as a content URI string, is then tried through canOpenUri.
        return toFile(location)?.let {
            if (it.exists()) true else canOpenUri(context, location)
        } ?: false
    }

    /**
     * 构建缓存键，存放到该目录下
     */
    fun buildPath(locationKey: String): String {
        // Produces decoded-prefix/decrypted-segment/locationKey/decoded-suffix, with locationKey
        // inserted verbatim, so separators inside it add extra directory levels.
        return StringBuilder().append(
            ByteDecoder.decode(byteArrayOf(), 89))
            .append(File.separatorChar)
            .append(StringDecryptor.decrypt(byteArrayOf(), 131))
            .append(File.separatorChar)
            .append(locationKey)
            .append(File.separatorChar)
            .append(ByteDecoder.decode(byteArrayOf(), 63)).toString()
    }

    /**
     * 是否可以通过 uri 打开 asset 文件描述符
     */
    private fun canOpenUri(context: Context, uri: String): Boolean {
        // Below Android Q the URI check is skipped and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val fd =
                    context.contentResolver.openAssetFileDescriptor(
                        Uri.parse(uri),
                        StringDecryptor.decrypt(byteArrayOf(), 70)
                    ) ?: return false
                // The descriptor is opened only to prove access, so it is closed at once, and a
                // failure to close does not change the true result.
                try {
                    fd.close()
                } catch (error: IOException) {
                    // Ignore
                }
                return true
            } catch (error: FileNotFoundException) {
                // Ignore
            }
        }
        return false
    }

    /**
     * 删除文件，出错返回 false
     */
    fun delete(location: String?): Boolean {
        return delete(toFile(location))
    }

    /**
     * 删除文件，出错返回 false
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        // deleteFile returns true for a missing path, so deleting something already gone counts as
        // success.
        return if (file.isDirectory) deleteRecursively(file) else deleteFile(file)
    }

    /**
     * 获取文件大小
     */
    fun getSize(file: File?): Long {
        if (file == null) return 0
        return if (file.isDirectory) getDirSize(file) else getFileSize(file)
    }

    private fun getFileSize(file: File?): Long {
        return if (isRegularFile(file)) {
            file!!.length()
        } else 0
    }

    private fun getDirSize(dir: File?): Long {
        if (!isExistingDir(dir)) return 0
        var size: Long = 0
        val fileArray = dir!!.listFiles() ?: return 0
        if (fileArray.isNotEmpty()) {
            // Only regular files add bytes, at every depth. A subdirectory whose listing comes
            // back null contributes 0 through the nested call.
            for (file in fileArray) size += if (file.isDirectory) getDirSize(file) else file.length()
        }
        return size
    }

    fun isExistingDir(location: File?): Boolean {
        return location != null && location.exists() && location.isDirectory
    }

    fun isRegularFile(location: File?): Boolean {
        return location != null && location.exists() && location.isFile
    }

    private fun deleteFile(file: File?): Boolean {
        if (file == null) return false
        return if (!file.exists()) {
            // An existing path that is not a regular file yields false and is left in place.
            true
        } else file.isFile && file.delete()
    }

    private fun deleteRecursively(dir: File?): Boolean {
        if (dir == null) return false
        // A missing directory counts as already deleted. A path that exists but is not a directory
        // returns false rather than being removed.
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        val fileArray = dir.listFiles()
        if (fileArray != null && fileArray.isNotEmpty()) {
            // The loop stops at the first entry that cannot be removed, so a false result may
            // leave the tree partly deleted.
            for (file in fileArray) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteRecursively(file)) {
                        return false
                    }
                }
            }
        }
        // The directory itself goes last, after its children, because File.delete does not remove
        // a directory that still has entries.
        return dir.delete()
    }

    private fun toFile(filePath: String?): File? {
        // Null and empty paths both map to null, which the callers treat as nothing to act on.
        return if (filePath != null && filePath.isNotEmpty()) File(filePath) else null
    }

    fun getBaseDir(): String {
        val dir = getExternalStoragePath()
        return if (dir.isNotEmpty()) {
            // Places two decrypted segments under the storage root, so resolvePath keys land two
            // levels below it.
            StringBuilder().append(dir)
                .append(File.separatorChar)
                .append(StringDecryptor.decrypt(byteArrayOf(), 233))
                .append(File.separatorChar)
                .append(StringDecryptor.decrypt(byteArrayOf(), 211))
                .toString()
        } else {
            ""
        }
    }

    /**
     * 获取外部存储（内部/外部共享）路径
     */
    fun getExternalStoragePath(): String {
        // Returns the shared storage root only when the state equals the decoded constant. Any
        // other state gives "", which getBaseDir and resolvePath pass through unchanged.
        return if (Environment.getExternalStorageState() == ByteDecoder.decode(byteArrayOf(), 188)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }
}
