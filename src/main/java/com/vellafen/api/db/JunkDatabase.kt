package com.vellafen.api.db

import com.dn.vi.app.base.context.AppContextHolder
import com.vellafen.api.db.entity.Book
import com.vellafen.api.db.repository.BookRepository

/**
 * The junk-folder rules, one [Book] a folder, grouped by the app (title) they belong to.
 * They ship in the app's assets as junk_rules.csv; each find hands out fresh rows.
 */
class JunkDatabase private constructor(private val rules: List<Book>) {

    fun bookRepository(): BookRepository = object : BookRepository {
        override fun findBooks(ids: List<String>): List<Book> = rules.filter { it.title in ids }.map { it.copy() }
    }

    companion object {
        private val database by lazy { JunkDatabase(load()) }

        fun getInstance(): JunkDatabase = database

        private fun load(): List<Book> =
            AppContextHolder.getContext().assets.open("junk_rules.csv").bufferedReader().readLines()
                .filter { it.isNotBlank() && !it.startsWith("#") }
                .map { it.split(',') }
                .map { c -> Book(c[0].toLong(), c[1], c[2], c[3].toInt(), c[4].toInt(), c[5], c[6], c[7], c[8].toInt()) }
    }
}
