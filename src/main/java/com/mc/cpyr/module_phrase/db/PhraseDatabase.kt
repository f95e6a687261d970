package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dn.vi.app.base.context.AppContextHolder
import com.mc.cpyr.module_phrase.db.phrase.PhraseDao

/** The idiom quiz's database; its idioms ship as assets/phrases.txt (one a line) and fill it when it is created. */
abstract class PhraseDatabase : RoomDatabase() {

    abstract fun phraseDao(): PhraseDao

    companion object {
        private val database by lazy {
            Room.databaseBuilder(AppContextHolder.getContext(), PhraseDatabase::class.java, "phrase.db")
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) = fill(db)
                })
                .build()
        }

        fun getInstance(): PhraseDatabase = database

        private fun fill(db: SupportSQLiteDatabase) {
            AppContextHolder.getContext().assets.open("phrases.txt").bufferedReader().readLines()
                .map { it.trim() }
                .filter { it.length == 4 }
                .forEach { phrase ->
                    db.execSQL(
                        "INSERT INTO `phrase` (`category`, `word`, `pinyin`, `meaning`, `text`) VALUES (?, ?, ?, ?, ?)",
                        (listOf(phrase) + phrase.map { it.toString() }).toTypedArray()
                    )
                }
        }
    }
}
