package com.fenvirix.appunion.sdk.newapi

import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

/** The self-served ads' downloader: an APK from a local server goes to Android's installer; a failed download ends on its error. */
@RunWith(RobolectricTestRunner::class)
class NativeDownloaderTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    private class Results : NativeDownloader.DownloadListener {
        val events = mutableListOf<String>()
        override fun onSuccess(path: String, downloadListener: NativeDownloader.DownloadListener) { events += "success:$path" }
        override fun onProgress(progress: Int) {}
        override fun onError(errorMessage: String) { events += "error:$errorMessage" }
    }

    @Test
    fun anApkDownloadedFromTheServerGoesToTheInstallerAndAFailedOneEndsOnError() {
        val apk = ByteArray(4096) { it.toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val found = exchange.requestURI.path == "/game.apk"
                exchange.sendResponseHeaders(if (found) 200 else 404, if (found) apk.size.toLong() else -1)
                if (found) exchange.responseBody.write(apk)
                exchange.close()
            }
            start()
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val ok = Results()
            NativeDownloader.getInstance().download(context, "$base/game.apk", 1, ok)
            idleUntil { ok.events.isNotEmpty() }
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk/game.apk")
            assertEquals(listOf("success:${file.absolutePath}"), ok.events)
            assertTrue(apk.contentEquals(file.readBytes()))
            val install = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)

            val failed = Results()
            NativeDownloader.getInstance().download(context, "$base/none.apk", 1, failed)
            idleUntil { failed.events.isNotEmpty() }
            assertEquals(listOf("error:ApK下载失败,connect errorCode=404"), failed.events)
        } finally {
            server.stop(0)
        }
    }
}
