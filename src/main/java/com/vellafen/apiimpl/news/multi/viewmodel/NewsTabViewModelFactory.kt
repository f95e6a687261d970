/*
 * Builds NewsTabViewModel with a new NewsRepository for ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.vellafen.apiimpl.news.multi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.decrypt.StringDecryptor
import com.vellafen.apiimpl.news.repository.NewsRepository

class NewsTabViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of NewsTabViewModel, and the
        // unchecked cast relies on this check.
        if (c.isAssignableFrom(NewsTabViewModel::class.java)) return NewsTabViewModel(
            NewsRepository()
        ) as T
        throw IllegalArgumentException(StringDecryptor.decrypt(byteArrayOf(), 41))
    }
}
