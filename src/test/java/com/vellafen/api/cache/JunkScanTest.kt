package com.vellafen.api.cache

import android.app.Application
import android.os.Build
import android.os.Environment
import com.dn.vi.app.base.context.AppContextHolder
import com.vellafen.api.cache.impl.DeleteCacheTask
import com.vellafen.api.media.Album
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers

/** J59: the junk scan over the rule folders of junk_rules.csv, on real files, and its delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JunkScanTest {

    private val pkg = "com.pandroidkno.uictsfactor.pph"
    private val sdk = Build.VERSION.SDK_INT

    @Before
    fun setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        // before Android R the scan reads the files themselves (FileLoader); the storage state it
        // compares with is a hidden string, which reads as ""
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        ShadowEnvironment.setExternalStorageState("")
    }

    @After
    fun tearDown() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun scan(task: DeleteCacheTask): Pair<Boolean, List<Album>> {
        val albums = mutableListOf<Album>()
        return task.execute { albums.add(it) } to albums
    }

    @Test
    fun theScanFindsTheRuleFolderWithItsSizeAndTheDeleteRemovesIt() {
        val cache = File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/cache")
        File(cache, "img").mkdirs()
        File(cache, "a.tmp").writeBytes(ByteArray(3000))
        File(cache, "img/b.tmp").writeBytes(ByteArray(2000))
        val task = DeleteCacheTask(pkg, "pph")

        val (started, albums) = scan(task)
        assertTrue(started)
        val album = albums.single()
        assertEquals(5000L, album.size)
        assertEquals(cache.path, album.items!!.single().path)

        assertTrue(task.deleteEntries(album))
        assertFalse(cache.exists())
        assertEquals(0L, scan(task).second.single().size)
    }

    @Test
    fun aKeyWithNoRulesGivesOneEmptyAlbumAndTheHiddenKeysScanNothing() {
        val (started, albums) = scan(DeleteCacheTask("no.such.app", "none"))
        assertFalse(started)
        assertEquals(0L, albums.single().size)
        // the factory's keys are hidden strings (read as ""): the task stops before any lookup
        assertFalse(scan(CacheFactory.newPrimaryTask() as DeleteCacheTask).first)
    }
}
