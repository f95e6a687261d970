/*
 * Downloads a URL once through the system DownloadManager, storing the returned download id in a
 * key-value store under a key built from a hash of the URL. enqueueDownload reads that stored id.
 * An empty value starts a new download into the public Downloads directory, while a positive id is
 * checked with queryStatus. A download that failed, or that the manager no longer knows, is
 * cleared and started again. A successful one goes to notifyDownloadFinished, which passes the
 * result's reason string to the pipe router.
 */
package com.tz.gg.zz.adsmodule.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.log.Logs
import com.dn.vi.app.repo.kv.KeyValueStore
import com.tz.gg.pipe.PipeRouter
import com.tz.gg.pipe.web.IDownloader
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.downloadManager

object AdDownloader {


    /**
     * Builds the store key from a hash of the URL, so repeated calls for one URL look up the same
     * stored entry.
     */
    private fun cacheKey(url: String) = ByteDecoder.decode(byteArrayOf(), 189).let {
        KeyValueStore.getString(it, KeyValueStore.hash(url))
    }

    private val context: Context
        get() = AppContextHolder.context

    private val downloadManager
        get() = context.downloadManager

    fun enqueueDownload(url: String) {
        val key = cacheKey(url)
        // The stored value is the download id as text. An empty value means no download has been
        // started for this URL, or an earlier one was cleared after failing.
        KeyValueStore.getInstance().get(key)
            .subscribeBy { id ->
                if (id.isEmpty()) {
                    val fileName = extractFileName(url)
                    val downLoadsDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    if (!downLoadsDir.exists()) {
                        // Make sure the public Downloads directory exists
                        downLoadsDir.mkdirs()
                    }
                    val downloadUri = Uri.parse(url)
                    val request = DownloadManager.Request(downloadUri)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE).setTitle(
                            StringDecryptor.decrypt(byteArrayOf(), 252) + key + "]"
                        ).setDescription(StringDecryptor.decrypt(byteArrayOf(), 95))
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    // Enqueue the download and remember its id under the cache key
                    val downloadId = downloadManager.enqueue(request)
                    // Saving the id right after enqueuing makes a later call for the same URL take
                    // the status-check branch instead of enqueuing a second copy.
                    KeyValueStore.put(key, "$downloadId")
                    logger.info(
                        StringDecryptor.decrypt(byteArrayOf(), 76) + key +
                            StringDecryptor.decrypt(byteArrayOf(), 211) + url +
                            ByteDecoder.decode(byteArrayOf(), 102) + downloadId
                    )
                    // A Toast has to be shown on the main thread, and this subscriber is not
                    // guaranteed to run there.
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(context, StringDecryptor.decrypt(byteArrayOf(), 210), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A stored value that does not parse as a number becomes 0 and reaches the
                    // warning branch instead of a status query.
                    val downId = id.toLongOrNull() ?: 0L
                    if (downId > 0) {
                        val result = queryStatus(downId)
                        logger.debug(
                            ByteDecoder.decode(byteArrayOf(), 232) + result +
                                ByteDecoder.decode(byteArrayOf(), 234) + key +
                                ByteDecoder.decode(byteArrayOf(), 212) + url +
                                StringDecryptor.decrypt(byteArrayOf(), 10) + id
                        )
                        // queryStatus returns status 0 when the id has no row or no status column,
                        // for example after the download was removed, so that case is handled like
                        // STATUS_FAILED.
                        if (result.status == 0 || result.status == DownloadManager.STATUS_FAILED) {
                            // failed, or no longer known to the download manager: download it again
                            KeyValueStore.put(key, "")
                            enqueueDownload(url)
                        } else {
                            // Pending, running and paused downloads also land here, but only
                            // STATUS_SUCCESSFUL has an effect in notifyDownloadFinished.
                            notifyDownloadFinished(downId, result)
                        }
                    } else {
                        logger.warn(
                            ByteDecoder.decode(byteArrayOf(), 154) + key +
                                ByteDecoder.decode(byteArrayOf(), 127) + url +
                                ByteDecoder.decode(byteArrayOf(), 74) + id
                        )
                    }
                }
            }
    }

    /**
     * Looks up a single download by id, and use closes the cursor. A missing row or column gives
     * status 0 or an empty reason instead of throwing.
     */
    fun queryStatus(downloadId: Long): IDownloader.DownloadResult {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        downloadManager.query(query).use {
            return if (!it.moveToFirst()) {
                IDownloader.DownloadResult(0, "")
            } else {
                val status = it.getColumnIndex(StringDecryptor.decrypt(byteArrayOf(), 56)).let { colId ->
                    if (colId == -1) {
                        0
                    } else {
                        it.getInt(colId)
                    }
                }
                val reason = it.getColumnIndex(StringDecryptor.decrypt(byteArrayOf(), 87)).let { colId ->
                    if (colId == -1) {
                        ""
                    } else {
                        it.getString(colId) ?: ""
                    }
                }
                IDownloader.DownloadResult(status, reason)
            }
        }
    }

    fun extractFileName(url: String): String {
        if (url.isEmpty()) {
            return ""
        }
        val fileName: String
        var pathEndIndex = -1
        var lastIndexSlash = -1
        for (index in url.indices) {
            val ch = url[index]
            if (ch == '/') {
                lastIndexSlash = index
            } else if (ch == '?') {
                pathEndIndex = index
                // Stopping at the first '?' keeps slashes inside the query string from moving the
                // start of the name.
                break
            }
        }
        if (pathEndIndex != -1) {
            fileName = url.substring(lastIndexSlash + 1, pathEndIndex)
        } else {
            fileName = url.substring(lastIndexSlash + 1)
        }
        return fileName
    }

    /**
     * The logger is looked up again on every access, not cached.
     */
    val logger
        get() = Logs.getLogger(ByteDecoder.decode(byteArrayOf(), 61))

    // Hands a successfully finished download over to the pipe
    fun notifyDownloadFinished(id: Long, result: IDownloader.DownloadResult) {
        when (result.status) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                PipeRouter.instance.onDownloadFinished(context, result.reason)
            }
        }
    }
}
