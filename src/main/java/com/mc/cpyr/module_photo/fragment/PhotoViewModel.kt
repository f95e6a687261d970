/*
 * Loads image rows from the shared MediaStore images collection into a list of ImageItem and
 * publishes it through LiveData. loadImages runs queryImages in the view model's coroutine scope
 * and sets the result. It then registers one content observer whose callback repeats the load, and
 * onCleared unregisters that observer. queryImages runs the provider query on the IO dispatcher
 * and keeps only rows whose size and file path pass its checks.
 */
package com.mc.cpyr.module_photo.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.logger.AppLogger
import com.mc.cpyr.lib_camera.image.CameraLog
import com.mc.cpyr.module_photo.model.ImageItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoViewModel : BaseViewModel() {
    /**
     * Mutable backing list; callers read it only through getPhotos, which exposes it as read-only
     * LiveData.
     */
    private val photos = MutableLiveData<List<ImageItem>>()
    /**
     * Null until the first load finishes; holds the single registered observer so onCleared can
     * remove it.
     */
    private var contentObserver: ContentObserver? = null

    fun getPhotos(): LiveData<List<ImageItem>> {
        return photos
    }

    @SuppressLint("UseKtx")
    fun loadImages() {
        // viewModelScope runs on the main dispatcher, so the setValue call below happens on the
        // main thread, as setValue requires.
        viewModelScope.launch {
            val images = queryImages()
            photos.setValue(images)
            // 注册变化监听
            if (contentObserver == null) {
                // Each change re-runs loadImages and reaches this point again, so the null check
                // keeps registration to one observer.
                contentObserver =
                    observeContent(AppContextHolder.getContext().contentResolver,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { loadImages() }
            }
        }

    }

    suspend fun queryImages(): List<ImageItem> {
        val images: MutableList<ImageItem> = mutableListOf<ImageItem>()
        // images is filled inside the IO block and read after withContext returns, so callers get
        // the finished list.
        withContext(Dispatchers.IO) {

            val projection = arrayOf<String>()
            val selection = ByteDecoder.decode(byteArrayOf(),128)
            // Passes day 22, month 10, year 2008; the returned number is sent, as text, as the
            // first selection argument.
            val ds = parseDateSeconds(22,10,2008)
            val tt = ds.toString()
            val xx = ByteDecoder.decode(byteArrayOf(),146)
            val selectionArgs = arrayOf(
                tt,
                xx
            )
            val sortOrder = ByteDecoder.decode(byteArrayOf(),107)

            val query = AppContextHolder.getContext().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )

            // use closes the cursor even if a column lookup or parse throws; a null cursor leaves
            // the list empty.
            query?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(ByteDecoder.decode(byteArrayOf(),56))
                val dateColumn = cursor.getColumnIndexOrThrow(StringDecryptor.decrypt(byteArrayOf(),214))
                val nameColumn = cursor.getColumnIndexOrThrow(StringDecryptor.decrypt(byteArrayOf(),174))
                val pathColumn =
                    cursor.getColumnIndexOrThrow(ByteDecoder.decode(byteArrayOf(),1)) // 获取文件路径

                val sizeColumn = cursor.getColumnIndexOrThrow(ByteDecoder.decode(byteArrayOf(),112))

                val tip = StringDecryptor.decrypt(byteArrayOf(),99)
                AppLogger.log(tip+cursor.count+StringDecryptor.decrypt(byteArrayOf(),174))
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val dateAdded = Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateColumn)))
                    val name = cursor.getString(nameColumn)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    )

                    // Size is read as text. A value like "999" is dropped and "1000" is kept,
                    // while non-numeric text makes toLong throw NumberFormatException.
                    val size = cursor.getString(sizeColumn)
                    CameraLog.logger().log(StringDecryptor.decrypt(byteArrayOf(),30)+size)
                    // 过滤无尺寸或尺寸 < 1000 B
                    if (size == null || size.isEmpty() || size.toLong() < 1000L) continue


                    val path = cursor.getString(pathColumn)

                    // A row is added only when it has a non-empty path and a file exists there, so
                    // files the provider still lists but that are gone from disk are skipped.
                    if (path != null && path.isNotEmpty()) {

                        CameraLog.logger().log(ByteDecoder.decode(byteArrayOf(),178)+path)
                        val fileExists = File(path).exists()
                        if (fileExists) {
                            var item = ImageItem(path)

                            images.add(item)
                        }


                    }


                }
            }


        }
        AppLogger.log(ByteDecoder.decode(byteArrayOf(),58)+images.size+StringDecryptor.decrypt(byteArrayOf(),172))

        return images
    }

    /**
     * Removes the observer so the resolver stops calling back into this cleared view model.
     */
    override fun onCleared() {
        contentObserver?.let {
            AppContextHolder.getContext().contentResolver.unregisterContentObserver(it)
        }
    }

    /**
     * Joins the parts as day.month.year, for example "22.10.2008", and parses that with the
     * decoded pattern; a null parse result falls back to 0.
     */
    private fun parseDateSeconds(day: Int, month: Int, year: Int): Long {
        val simpleDateFormat = SimpleDateFormat(ByteDecoder.decode(byteArrayOf(),2))
        val rs = simpleDateFormat.parse(day.toString() + "."+month.toString()+"."+year.toString())
        return TimeUnit.MICROSECONDS.toSeconds(rs?.time ?: 0L)
    }
}
