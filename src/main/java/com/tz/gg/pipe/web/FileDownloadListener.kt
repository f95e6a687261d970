package com.tz.gg.pipe.web

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.dn.vi.app.base.context.AppContextHolder

/**
 * A download that a web page starts is handed to the system, which opens the file's URL.
 */
class FileDownloadListener : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            AppContextHolder.getContext().startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
