/*
 * Declares lookup of Book entities for a list of string ids.
 */
package com.vellafen.api.db.repository

import com.vellafen.api.db.entity.Book

interface BookRepository {

    fun findBooks(ids: List<String>): List<Book>

}
