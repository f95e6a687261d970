/*
 * Exposes one lazily created shared instance that forwards fetchItems to its own
 * DatabaseRepository and adds no logic of its own.
 */
package com.vellafen.api.data.repository

import com.vellafen.api.db.entity.Book

class RepositoryFacade : Repository {

    companion object {
        private val repositoryLazy = lazy {
            RepositoryFacade()
        }
        val instance by repositoryLazy
    }

    private val repository: DatabaseRepository = DatabaseRepository()

    fun fetchItems(params: List<String>): List<Book> {
        return repository.fetchItems(params)
    }

}
