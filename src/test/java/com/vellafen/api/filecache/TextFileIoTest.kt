package com.vellafen.api.filecache

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news cache's file writer (News360Impl): a file that can't be made is reported, not thrown. */
@RunWith(RobolectricTestRunner::class)
class TextFileIoTest {

    @Test
    fun aFileUnderAPlainFileIsReportedNotWritten() {
        val plain = File(Files.createTempDirectory("cache").toFile(), "plain").apply { writeText("x") }
        assertFalse(TextFileIo.writeText(File(plain, "news/1022").path, "[]"))
    }
}
