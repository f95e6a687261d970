/*
 * Compresses an image file, decodes the result to a bitmap scaled by the given width and height,
 * and publishes it with a Base64 copy as a FaceCapture through result; it also fetches a portrait
 * record from TxApiClient and posts its path. Compression starts on a GlobalScope IO coroutine,
 * and the listener callbacks set _result from Main coroutines, because LiveData.setValue must run
 * on the main thread. A null result marks both loading and failure, and only a Success holder
 * marks a finished capture.
 */
package com.mc.cpyr.molule_change_background.view.vm

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.base.data.ValueHolder
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.image.ImageUtils as BitmapCodec
import com.mc.cpyr.lib_camera.image.CameraLog
import com.mc.cpyr.lib_camera.info.FaceCapture
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.txapi.TxApiClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import photo.compress.engine.ImageCompressor as Luban
import photo.compress.engine.OnCompressListener

class ChangeBgEditViewModel : BaseViewModel() {

    /**
     * Null while compressing or after an error, Success once a capture is built.
     */
    private val _result: MutableLiveData<ValueHolder<FaceCapture>?> = MutableLiveData()
    val result: LiveData<ValueHolder<FaceCapture>?>
        get() = _result
    val portraitPath: MutableLiveData<String?> = MutableLiveData()
    var cacheDir: MutableLiveData<String?> = MutableLiveData()
        private set
    var status: MutableLiveData<String?> = MutableLiveData()
        private set
    var message: MutableLiveData<String?> = MutableLiveData()
        private set

    var bitmap: MutableLiveData<Bitmap?> = MutableLiveData()
        private set

    fun compress(context: Context, path: String, width: Int, height: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            Luban.with(context).apply {
                load(path)
                // Output goes to the directory from getCacheDirPath, which is created before the
                // compressor writes there.
                setTargetDir(getCacheDirPath())
                ignoreBy(100)
                setCompressListener(object : OnCompressListener {

                    override fun onStart() {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Clears any earlier capture so observers treat null as loading.
                            _result.value = null //loading
                            CameraLog.logger.log(ByteDecoder.decrypt(byteArrayOf(), 250))
                        }
                    }

                    override fun onSuccess(file: File?) {
                        CameraLog.logger.log("${StringDecryptor.decrypt(byteArrayOf(), 91)}${file?.path}${StringDecryptor.decrypt(byteArrayOf(), 178)}${file?.length()}")

                        // Decodes against the width and height passed to compress; a null file or
                        // failed decode flows through as null.
                        val decode = BitmapCodec.decodeScaled(file, width, height)
                        CameraLog.logger.log("${StringDecryptor.decrypt(byteArrayOf(), 178)}${decode?.width}${ByteDecoder.decrypt(byteArrayOf(), 160)}${decode?.height}")
                        val encode = BitmapCodec.bitmapToBase64(decode)
                        // Every capture built here is tagged BACK_CHILDHOOD, whatever the source
                        // image.
                        val capture = FaceCapture(file?.path, decode, encode, FaceType.BACK_CHILDHOOD)
                        GlobalScope.launch(Dispatchers.Main) {
                            _result.value = ValueHolder.Success(capture) // loading ok
                        }
                    }

                    override fun onError(e: Throwable?) {
                        GlobalScope.launch(Dispatchers.Main) {
                            // The error path also leaves null, so it looks the same to observers
                            // as loading.
                            _result.value = null // loading NG
                            CameraLog.logger.log("${ByteDecoder.decrypt(byteArrayOf(), 5)}${e?.message}")
                        }
                    }
                })
                launch()
            }
        }
    }

    // 换背景用
    fun segmentPortraitPic(path: String) {
        launch {
            val record = TxApiClient.getInstance().fetchRecord(path)
            // postValue is used because it can be called from any thread.
            portraitPath.postValue(record.portraitPath)
        }
    }


    private fun getCacheDirPath(): String {
        val cacheDirPath =
            if (ByteDecoder.decrypt(byteArrayOf(), 189) != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
                AppContext.getContext().filesDir.absolutePath + StringDecryptor.decrypt(byteArrayOf(), 243)
            } else {
                AppContext.getContext().getExternalFilesDir("")?.absolutePath + StringDecryptor.decrypt(byteArrayOf(), 237)
            }

        val fileDir = File(cacheDirPath)
        if (!fileDir.exists()) {
            // mkdirs also creates missing parents; its return value is ignored.
            fileDir.mkdirs()
        }
        return cacheDirPath
    }

}
