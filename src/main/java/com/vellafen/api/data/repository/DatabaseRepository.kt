/*
 * Loads Book rows from the local database for a list of parameters and rewrites each row's cover
 * and thumbnail URLs before returning the list. The BookRepository is fetched from the database
 * singleton lazily, so constructing this repository does not touch the database.
 */
package com.vellafen.api.data.repository

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.db.JunkDatabase
import com.vellafen.api.db.entity.Book
import com.vellafen.api.db.repository.BookRepository
import com.tz.gg.appproxy.config.ConfigCrypto

class DatabaseRepository : Repository {

    private val databaseLazy: Lazy<BookRepository> = lazy {
        JunkDatabase.getInstance().bookRepository()
    }
    private val database by databaseLazy

    fun fetchItems(params: List<String>): List<Book> {
        val items = database.findBooks(params)
        // The Book objects are changed in place, so the returned list already holds the rewritten
        // URLs and decodeFields' return value can be ignored.
        decodeFields(items)
        return items
    }

    // Decrypts both URL fields of each item in place and strips a fixed text from them.
    private fun decodeFields(books: List<Book>?): List<Book>? {
        if (books != null) {
            for (book in books) {
                var coverUrl: String? = book.coverUrl
                var thumbUrl: String? = book.thumbUrl
                // Null or empty URLs are left as they are and are not passed to
                // ConfigCrypto.decrypt.
                if (!coverUrl.isNullOrEmpty()) {
                    coverUrl = ConfigCrypto.decrypt(coverUrl)
                    coverUrl =
                        coverUrl.replace(StringDecryptor.decrypt(byteArrayOf(), 250), "", false)
                    book.coverUrl = coverUrl
                }
                if (!thumbUrl.isNullOrEmpty()) {
                    thumbUrl = ConfigCrypto.decrypt(thumbUrl)
                    thumbUrl = thumbUrl.replace(ByteDecoder.decode(byteArrayOf(), 83), "", false)
                    book.thumbUrl = thumbUrl
                }
            }
        }
        return books
    }
}
