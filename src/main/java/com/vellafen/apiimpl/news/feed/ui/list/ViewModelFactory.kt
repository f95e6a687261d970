/*
 * Builds NewsSingleViewModel with a new NewsRepository for NewsListFragment's createViewModel. Any
 * other requested class throws IllegalArgumentException.
 */
package com.vellafen.apiimpl.news.feed.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.decrypt.StringDecryptor
import com.vellafen.apiimpl.news.repository.NewsRepository

class ViewModelFactory(
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of NewsSingleViewModel, and
        // the unchecked cast then satisfies it.
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsSingleViewModel(NewsRepository()) as T
        }
        throw IllegalArgumentException(StringDecryptor.decrypt2(byteArrayOf(), 130))
    }
}
