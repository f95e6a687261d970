package com.tz.gg.popup.entity

import android.app.Application
import android.database.sqlite.SQLiteException
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J55's store of process-count samples: Room builds the tree's ScenesBatteryDatabase_Impl with PopupDaoImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScenesBatteryDatabaseTest {

    @Test
    fun roomBuildsTheTreesDatabaseWhoseHiddenNameAndSchemaStopItOnTheirErrorPaths() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, ScenesBatteryDatabase::class.java).build()
        assertTrue(db is ScenesBatteryDatabase_Impl && db.sceneDao() is PopupDaoImpl)
        // the schema's CREATE statement is a hidden string (""): the first write can't open the table
        assertThrows(SQLiteException::class.java) { runBlocking { db.sceneDao().insert(PopupRecord(1L, 5)) } }
        // the database file's name is a hidden string (""): Room refuses to build it
        assertThrows(IllegalArgumentException::class.java) { ScenesBatteryDatabase.getInstance(app) }
    }
}
