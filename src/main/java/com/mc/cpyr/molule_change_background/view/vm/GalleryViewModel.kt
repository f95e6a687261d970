/*
 * Loads images from the device media store, filters them and publishes them through LiveData
 * together with per-folder albums. loadImages launches queryImages in viewModelScope, which reads
 * the cursor on the IO dispatcher. It then builds the albums, which writes albumsData, and returns
 * the image list with separator items inserted. After the first load finishes, one content
 * observer is registered that re-runs loadImages on every change, and onCleared unregisters it.
 */
package com.mc.cpyr.molule_change_background.view.vm

import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.logger.AppLogger
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.molule_change_background.model.AlbumItem
import com.mc.cpyr.molule_change_background.model.ImageItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryViewModel : BaseViewModel() {

    /**
     * Backs both mutableImages and images, so a write through mutableImages reaches observers of
     * images.
     */
    private val imagesData = MutableLiveData<List<ImageItem>>()
    val mutableImages: MutableLiveData<List<ImageItem>>
        get() = imagesData

    val images: LiveData<List<ImageItem>>
        get() = imagesData

    private val albumsData = MutableLiveData<List<AlbumItem>>()
    val albums: MutableLiveData<List<AlbumItem>>
        get() = albumsData

    /**
     * Stays null until the first load completes, is then set once and is read again in onCleared.
     */
    private var observer: ContentObserver? = null

    // Inserts an extra item of type 2 before every ninth image.
    private fun addSeparators(list: List<ImageItem>): List<ImageItem> {
        if (list.isEmpty()) return list

        val size = list.size
        val result = mutableListOf<ImageItem>()
        for (i in 0 until size) {
            // The i > 0 check keeps a separator off the front. For 20 images, separators go before
            // indices 9 and 18, so the result holds 22 items.
            if (i > 0 && i % 9 == 0) {
                result += ImageItem(2)
            }
            result += list[i]
        }
        return result
    }

    /**
     * Linear search by exact name that returns the first match. Otherwise it appends a new album
     * to the given list, so later images from the same folder join that album instead of creating
     * a duplicate.
     */
    private fun findOrCreateAlbum(name: String, albums: MutableList<AlbumItem>): AlbumItem {
        if (albums.isNotEmpty()) {
            for (album in albums) {
                if (name == album.name) return album
            }
        }
        val album = AlbumItem(name)
        albums += album
        return album
    }

    private fun buildAlbums(images: List<ImageItem>): List<AlbumItem> {
        val albums = mutableListOf<AlbumItem>()

        // The first album holds every image.
        val allImages = AlbumItem(StringDecryptor.decode(byteArrayOf(), 10), addSeparators(images))
        // The all-images album gets the list with separators, while folder albums receive plain
        // images through addImage.
        albums += allImages

        for (img in images) {
            val folderName = parentFolderName(img.path)
            // An image whose path has no parent segment appears only in the first album.
            if (folderName.isEmpty()) continue
            findOrCreateAlbum(folderName, albums).addImage(img)
        }

        // Setting value needs the main thread. This runs after withContext returns, back on
        // viewModelScope's main dispatcher.
        albumsData.value = albums
        return albums
    }

    private fun parentFolderName(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val parts = path.split(File.separator)
        // For "/storage/emulated/0/DCIM/Camera/a.jpg" the second-to-last segment is "Camera". A
        // single-segment path yields "".
        return if (parts.size >= 2) parts[parts.size - 2] else ""
    }

    private fun dateToSeconds(day: Int, month: Int, year: Int): Long {
        val format = SimpleDateFormat(StringDecryptor.decode(byteArrayOf(), 198))
        // If parse returns null, the value falls back to 0.
        return TimeUnit.MICROSECONDS.toSeconds(format.parse("$day.$month.$year")?.time ?: 0L)
    }

    private suspend fun queryImages(): List<ImageItem> {
        val list = mutableListOf<ImageItem>()

        withContext(Dispatchers.IO) {
            val selection = ByteDecoder.decode(byteArrayOf(), 24)
            val selectionArgs = arrayOf(
                dateToSeconds(22, 10, 2008).toString(),
                ByteDecoder.decode(byteArrayOf(), 35)
            )
            val sorting = StringDecryptor.decode(byteArrayOf(), 124)

            // The query may return null, which cursor?.use skips. Otherwise use closes the cursor
            // even if reading throws.
            val cursor = AppContextHolder.getContext().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(),
                selection,
                selectionArgs,
                sorting
            )

            cursor?.use {
                // Each lookup throws if the column is absent, which aborts the whole query.
                val idColumn = it.getColumnIndexOrThrow(ByteDecoder.decode(byteArrayOf(), 165))
                val dateColumn = it.getColumnIndexOrThrow(StringDecryptor.decode(byteArrayOf(), 249))
                val albumColumn = it.getColumnIndexOrThrow(ByteDecoder.decode(byteArrayOf(), 125))
                val dataColumn = it.getColumnIndexOrThrow(StringDecryptor.decode(byteArrayOf(), 188))
                val sizeColumn = it.getColumnIndexOrThrow(StringDecryptor.decode(byteArrayOf(), 160))

                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    val date = Date(TimeUnit.SECONDS.toMillis(it.getLong(dateColumn)))
                    val album = it.getString(albumColumn)
                    val URI =
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

                    val size = it.getString(sizeColumn)
                    // The size is read as text. 999 is skipped and 1000 is kept, and non-numeric
                    // text makes toLong throw.
                    if (size.isNullOrEmpty() || size.toLong() < 1000) continue

                    val path = it.getString(dataColumn)
                    // Keeps only rows whose file exists on disk at query time.
                    if (path.isNullOrEmpty() || !File(path).exists()) continue

                    val imageItem = ImageItem()
                    imageItem.path = path
                    list += imageItem
                }
            }
        }

        // With no images found, albumsData keeps its previous value.
        if (list.size > 0) {
            buildAlbums(list)
        }

        AppLogger.log(
            StringDecryptor.decode(byteArrayOf(), 220) + list.size +
                StringDecryptor.decode(byteArrayOf(), 63)
        )

        return addSeparators(list)
    }

    /**
     * Every call runs a full new query, including calls made from the observer callback.
     */
    fun loadImages() {
        viewModelScope.launch {
            val items = queryImages()
            mutableImages.value = items
            // Prevents reloads triggered by the observer from registering a second observer.
            if (observer == null) {
                // Reload whenever the media store images change.
                observer = observeContent(
                    AppContextHolder.getContext().contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ) {
                    loadImages()
                }
            }
        }
    }

    override fun onCleared() {
        // Nothing is unregistered if the first load never finished.
        observer?.let {
            AppContextHolder.getContext().contentResolver.unregisterContentObserver(it)
        }
    }
}
