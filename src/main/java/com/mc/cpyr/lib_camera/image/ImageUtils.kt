/*
 * Image helpers: download a URL to a file or decode it straight into a bitmap, save bitmaps to the
 * device gallery, decode image files with rotation, mirroring and downscaling, and convert between
 * bitmaps and Base64 JPEG text. Both network helpers build their client through
 * HttpClients.create(false, false). download is asynchronous and reports through its callback on
 * the OkHttp worker thread. downloadBitmap blocks on its call. saveBitmapToGallery does its writes
 * on Dispatchers.IO. getSaveDir is private and only feeds the pre-Android Q gallery path.
 */
package com.mc.cpyr.lib_camera.image

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.dn.vi.app.cm.http.HttpClients
import core.device.info.DeviceFeatures
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ImageUtils {
    /**
     * Runs once, the first time the object is accessed.
     */
    init {
        ByteDecoder.decode(byteArrayOf(), 158)
    }
    /**
     * Returns a folder name under DCIM: one decoded name if the first subfolder exists, another if
     * the second exists, otherwise DIRECTORY_DCIM. The caller prefixes DCIM plus a separator, so
     * the fallback yields DCIM/DCIM.
     */
    private fun getSaveDir(): String {
        val path = File(Environment.getExternalStorageDirectory().absolutePath, Environment.DIRECTORY_DCIM)
        if (path.exists() && File(path, ByteDecoder.decode(byteArrayOf(), 134)).exists()) {
            return StringDecryptor.decrypt2(byteArrayOf(), 246)
        } else if (path.exists() && File(path, ByteDecoder.decode(byteArrayOf(), 254)).exists()) {
            return ByteDecoder.decode(byteArrayOf(), 119)
        }
        return Environment.DIRECTORY_DCIM
    }



    /**
     * Any existing file at path is deleted before the request is queued. onProgress is called
     * after every chunk written, with an integer percent and a flag that is true once the byte
     * count equals the content length.
     */
    fun download(url: String, path: String, onProgress: (progress: Int, isSuccess: Boolean) -> Unit) {
        val request = Request.Builder().url(url).build()
        val okHttpClient: OkHttpClient = HttpClients.create(false, false)
        var len = 0
        // One 2 KB buffer and the len variable are reused across every read in the callback.
        val buffer = ByteArray(2 * 1024)
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        // enqueue returns at once. A failure is only logged and never reaches onProgress.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {  // 下载失败
                CameraLog.logger().log(ByteDecoder.decode(byteArrayOf(), 92))
            }

            override fun onResponse(call: Call, response: Response) { // 下载开始
                CameraLog.logger().log(ByteDecoder.decode(byteArrayOf(), 75))
                val `is`: InputStream? = response.body?.byteStream()
                val totalLen = response.body?.contentLength()
                var sumLen = 0 // 目前的总进度

                val fos = FileOutputStream(file)
                fos.use {
                    // read returns -1 at end of stream; also stores each chunk size in len before
                    // the comparison.
                    while ((`is`?.read(buffer)?.also { len = it }) != -1) {
                        fos.write(buffer, 0, len)
                        sumLen += len // 累加已下载的大小
                        // With totalLen 5000, reads of 2048, 2048 and 904 give 40 (false), 81
                        // (false) and finally 100 (true).
                        if (totalLen != null && sumLen == totalLen.toInt()) {
                            CameraLog.logger().log(StringDecryptor.decrypt2(byteArrayOf(), 130))
                            onProgress((sumLen.toFloat() / totalLen * 100).toInt(), true)
                        } else {
                            onProgress((sumLen.toFloat() / totalLen!! * 100).toInt(), false)
                        }
                    }
                    fos.flush()
                    CameraLog.logger().log(ByteDecoder.decode(byteArrayOf(), 50) + totalLen + StringDecryptor.decrypt2(byteArrayOf(), 83) + sumLen)
                }
            }
        })
    }

    /**
     * Returns true once a full-quality JPEG has been written. The file name joins a decoded
     * prefix, the current millisecond time and a decoded suffix.
     */
    suspend fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        var isSuccess = false
        val fileName = "${ByteDecoder.decode(byteArrayOf(), 145)}${System.currentTimeMillis()}${StringDecryptor.decrypt2(byteArrayOf(), 163)}"
        // On Android Q and above, a subfolder of Pictures is used; below Q, DCIM plus the result
        // of getSaveDir.
        val saveRelativePath = if (DeviceFeatures.isAndroidQOrAbove()) Environment.DIRECTORY_PICTURES + File.separator + ByteDecoder.decode(byteArrayOf(), 102)
        else Environment.DIRECTORY_DCIM + File.separator + getSaveDir()

        // The directory is created on disk in both cases, although only the pre-Q branch writes
        // into it directly.
        val dir = File(Environment.getExternalStorageDirectory().getAbsolutePath(), saveRelativePath)
        if(!dir.exists()){
            dir.mkdirs()
        }
        val localFile = File(dir, fileName)
        CameraLog.logger().log(ByteDecoder.decode(byteArrayOf(), 237) + localFile)

        withContext(Dispatchers.IO) {
            // Below Q, the JPEG is written straight to the file, then a broadcast carrying the
            // file's Uri is sent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                CameraLog.logger().log(ByteDecoder.decode(byteArrayOf(), 91) + localFile)
                FileOutputStream(localFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                context.sendBroadcast(Intent(StringDecryptor.decrypt2(byteArrayOf(), 197), Uri.fromFile(localFile)))
                isSuccess = true
            } else {
                // On Q and above, the image goes through MediaStore, with metadata entries
                // supplied in these ContentValues.
                val values = ContentValues().apply {
                    put(StringDecryptor.decrypt2(byteArrayOf(), 158), StringDecryptor.decrypt2(byteArrayOf(), 39))
                    put(ByteDecoder.decode(byteArrayOf(), 189), fileName)
                    put(ByteDecoder.decode(byteArrayOf(), 186), ByteDecoder.decode(byteArrayOf(), 9))
                    put(ByteDecoder.decode(byteArrayOf(), 204), ByteDecoder.decode(byteArrayOf(), 19))
                    put(StringDecryptor.decrypt2(byteArrayOf(), 142), ByteDecoder.decode(byteArrayOf(), 186))
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null Uri from insert means no row was created, so the result stays false.
                if (uri == null) {
                    isSuccess = false
                } else {
                    context.contentResolver.openOutputStream(uri).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                    isSuccess = true
                }
            }
        }
        return isSuccess
    }

    /**
     * Although marked suspend, it calls execute, which blocks the caller's thread; no dispatcher
     * switch happens here. It returns null when the body cannot be decoded as an image, and use
     * closes the response.
     */
    suspend fun downloadBitmap(url: String): Bitmap? {
        val request: Request = Request.Builder().url(url).build()
        val okHttpClient: OkHttpClient = HttpClients.create(false, false)
        okHttpClient.newCall(request).execute().use { response ->
            CameraLog.logger().log(StringDecryptor.decrypt2(byteArrayOf(), 248))
            val bitmap = BitmapFactory.decodeStream(response.body?.byteStream())
            CameraLog.logger().log(StringDecryptor.decrypt2(byteArrayOf(), 85))
            return bitmap
        }
    }

    /**
     * Returns null when the file is null or missing. The image is rotated by the negated angle,
     * then flipped horizontally when mirroring is 0, with filtering enabled.
     */
    fun decodeRotated(file: File?, rotation: Int, mirroring: Int): Bitmap? {
        if (file != null && file.exists()) {
            val matrix = Matrix()
            matrix.postRotate(-rotation.toFloat())
            if (mirroring == 0) {
                matrix.postScale(-1f, 1f)
            }
            val bitmap: Bitmap = BitmapFactory.decodeFile(file.path)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return null
    }

    /**
     * Like decodeRotated, but it also shrinks both sides by 0.8 until neither exceeds 2000. For
     * example, 4000x3000 becomes 3200x2400, then 2560x1920, then 2048x1536, and ends at 1638x1228.
     */
    fun decodeScaled(file: File?, rotation: Int, mirroring: Int): Bitmap? {
        if (file != null && file.exists()) {
            val matrix = Matrix()
            matrix.postRotate(-rotation.toFloat())
            if (mirroring == 0) {
                matrix.postScale(-1f, 1f)
            }
            val bitmap = BitmapFactory.decodeFile(file.path)
            var width = bitmap.width
            var height = bitmap.height
            while (height > 2000 || width > 2000) {
                width = (width * 0.8f).toInt()
                height = (height * 0.8f).toInt()
            }
            // preScale puts the size reduction before the rotation and mirror that are already in
            // the matrix.
            matrix.preScale(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return null
    }

    /**
     * 将 Base64 字符串解码为 bitmap
     */
    fun base64ToBitmap(base64Data: String): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null if the bytes are not an image.
        val bytes: ByteArray = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Encodes a full-quality JPEG with Base64.DEFAULT, which wraps output lines; nothing is
     * compressed when bitmap is null.
     */
    fun bitmapToBase64(bitmap: Bitmap?): String {
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            // 将Bitmap压缩为JPEG（质量100）
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            byteArrayOutputStream.flush()
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }

    }
}
