/*
 * Room database that exposes a PopupDao and is kept as one shared instance per process. Its file
 * name comes from StringDecryptor, and a version 1 to 2 schema upgrade runs three SQL statements
 * from ByteDecoder. Callers go through getInstance, which builds the database once and then
 * returns that same object.
 */
package com.tz.gg.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun sceneDao(): PopupDao

    companion object {

        init {
            ByteDecoder.decode(byteArrayOf(), 177)
        }

        private var instance: ScenesBatteryDatabase? = null

        // Schema upgrade from version 1 to 2
        val migration: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(ByteDecoder.decode(byteArrayOf(), 5))
                database.execSQL(ByteDecoder.decode(byteArrayOf(), 82))
                database.execSQL(ByteDecoder.decode(byteArrayOf(), 6))
            }
        }

        @Synchronized
        fun getInstance(context: Context): ScenesBatteryDatabase {
            // The synchronized check-then-build gives concurrent first callers one shared
            // instance; the context passed on any later call is ignored.
            if (instance == null) {
                instance = buildDatabase(context)
            }
            return instance!!
        }

        private fun buildDatabase(context: Context): ScenesBatteryDatabase {
            val key = byteArrayOf()
            val databaseName = StringDecryptor.decrypt2(key, 182)
            val builder = Room.databaseBuilder(
                context, ScenesBatteryDatabase::class.java, databaseName
            )
            // Without this migration, Room cannot open an existing version 1 database and fails
            // instead of upgrading it.
            builder.addMigrations(migration)
            return builder.build()
        }
    }
}
