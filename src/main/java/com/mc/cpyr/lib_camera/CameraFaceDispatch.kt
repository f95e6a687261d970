/*
 * Compresses a photo file and publishes the result as a FaceCapture through a LiveData, and
 * reports stats events tagged by the current face type. compressFile passes the application
 * context and the current size limits to compress. compress configures ImageCompressor with a
 * cache directory and a listener. The listener posts null when compression starts or fails, and
 * posts a Success holder when it succeeds. The size limits and type are shared mutable state, so
 * set them before compressFile.
 */
package com.mc.cpyr.lib_camera

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.base.data.ValueHolder
import com.mc.cpyr.lib_camera.image.CameraLog as CameraLogger
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.info.FaceCapture
import com.tz.gg.appproxy.StatsDispatcher
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import photo.compress.engine.ImageCompressor
import photo.compress.engine.OnCompressListener

object CameraFaceDispatch {

    /**
     * Observers see null both when a compression starts and when it fails, so null means no usable
     * result yet rather than an error alone.
     */
    private val resultLiveData = MutableLiveData<ValueHolder<FaceCapture>?>()

    fun getResultLiveData(): LiveData<ValueHolder<FaceCapture>?> {
        return resultLiveData
    }

    private var maxWidth = 0
    private var maxHeight = -1

    /**
     * Read when compression succeeds, not when compressFile is called, so changing it
     * mid-compression tags the capture with the new value.
     */
    var type: FaceType = FaceType.BACK_CHILDHOOD

    private fun resolveCacheDir(): String {
        // Uses the app's external files directory when the decoded string equals the storage state
        // or external storage is not removable, and internal filesDir otherwise.
        return if (StringDecryptor.decode(byteArrayOf(), 46) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            AppContextHolder.getContext().getExternalFilesDir("")?.absolutePath + ByteDecoder.decode(byteArrayOf(), 137)
        } else {
            AppContextHolder.getContext().filesDir.absolutePath + StringDecryptor.decode(byteArrayOf(), 208)
        }.also {
            val file = File(it)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    /**
     * The limits are copied into compress when compressFile is called, so later changes do not
     * affect a compression already running.
     */
    fun setMaxSize(width: Int, height: Int) {
        maxWidth = width
        maxHeight = height
    }

    fun compressFile(context: Context, path: String) {
        CameraLogger.getInstance().log(ByteDecoder.decode(byteArrayOf(), 94) + path)
        // The application context keeps the GlobalScope job from retaining an Activity.
        compress(context.applicationContext, path, maxWidth, maxHeight)
    }

    fun trackFaceEvent(event: String) {
        CameraLogger.getInstance().info(ByteDecoder.decode(byteArrayOf(), 211) + type.value)
        // Each known type adds a one-entry parameter map to the event; any other type reports
        // nothing.
        when (type) {
            FaceType.CARTOON -> {
                StatsDispatcher.report(event, mapOf(ByteDecoder.decode(byteArrayOf(), 194) to ByteDecoder.decode(byteArrayOf(), 146)))
            }
            FaceType.SWAP_GENDER -> {
                StatsDispatcher.report(event, mapOf(ByteDecoder.decode(byteArrayOf(), 14) to ByteDecoder.decode(byteArrayOf(), 164)))
            }
            FaceType.BACK_CHILDHOOD -> {
                StatsDispatcher.report(event, mapOf(ByteDecoder.decode(byteArrayOf(), 31) to StringDecryptor.decode(byteArrayOf(), 124)))
            }
            FaceType.AGE_CHANGE -> {
                StatsDispatcher.report(event, mapOf(StringDecryptor.decode(byteArrayOf(), 209) to StringDecryptor.decode(byteArrayOf(), 39)))
            }
            else -> {
            }
        }
    }

    private fun compress(context: Context, path: String, width: Int, height: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            val builder = ImageCompressor.with(context)
            builder.load(path)
            builder.setTargetDir(resolveCacheDir())
            // Passes the fixed threshold 100 to the compressor.
            builder.ignoreBy(100)
            builder.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // 压缩开始前调用
                    GlobalScope.launch(Dispatchers.IO) {
                        // postValue is safe off the main thread and delivers to observers on the
                        // main thread later.
                        resultLiveData.postValue(null)
                        CameraLogger.getInstance().log(StringDecryptor.decode(byteArrayOf(), 84))
                    }
                }

                override fun onSuccess(file: File?) {
                    CameraLogger.getInstance().log(StringDecryptor.decode(byteArrayOf(), 218) + file?.path + ByteDecoder.decode(byteArrayOf(), 56) + file?.length())
                    // 压缩成功后调用，返回压缩后的图片文件
                    val bitmap = ImageUtils.decodeScaled(file, width, height)
                    val base64 = ImageUtils.bitmapToBase64(bitmap)
                    // Wraps the compressed file's path, the scaled bitmap and its Base64 text with
                    // the type read at this moment.
                    val capture = FaceCapture(file?.path, bitmap, base64, type)
                    GlobalScope.launch(Dispatchers.IO) {
                        resultLiveData.postValue(ValueHolder.Success(capture))
                    }
                }

                override fun onError(e: Throwable?) {
                    //当压缩过程出现问题时调用
                    GlobalScope.launch(Dispatchers.IO) {
                        resultLiveData.postValue(null)
                        CameraLogger.getInstance().log(StringDecryptor.decode(byteArrayOf(), 83) + e?.message)
                    }
                }
            })
            // Starts compression only after the target directory and listener are set.
            builder.launch()
        }
    }
}
