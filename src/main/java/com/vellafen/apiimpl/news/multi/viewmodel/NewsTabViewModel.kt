/*
 * Holds the selected news tab's name, numeric type and matching config entry, and loads that
 * type's news list into observable LiveData. selectTab has to run before loadTab, because loadTab
 * reads type, which starts at -1. loadTab posts the repository result with postValue, which may be
 * called from any thread, including the one the launched block runs on. When the view model is
 * cleared, the shared news cache is emptied only if type equals the config counter.
 */
package com.vellafen.apiimpl.news.multi.viewmodel

import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.base.ApiViewModel as BaseViewModel
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ad.model.AdLifecycleListener
import com.vellafen.api.ad.model.StringPair
import com.vellafen.apiimpl.news.cache.NewsCacheManager
import com.vellafen.apiimpl.news.repository.NewsRepository

class NewsTabViewModel(private val repository: NewsRepository
) : BaseViewModel() {
    /**
     * Receives the repository's Resource for the current type, and stays empty until the first
     * loadTab finishes.
     */
    val tabs = MutableLiveData<Resource<List<StringPair>>>()
    var type = -1
        private set
    var tabName = ""
        private set
    var selectedItem: AdLifecycleListener? = null
        private set

    fun selectTab(tab: String, t: Int) {
        LogTagHolder.debug(
            StringDecryptor.decrypt(byteArrayOf(), 68),
            StringDecryptor.decrypt(byteArrayOf(), 172) + tab + ByteDecoder.decrypt(byteArrayOf(), 12) + t
        )
        type = t
        tabName = tab
        // This is null when the config has no entry for this tab name.
        selectedItem = FragmentConfig.instance.findEntry(tab)
    }

    fun loadTab() {
        launch {
            val result = repository.loadNewsList(type)
            tabs.postValue(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the view model whose type equals the config counter clears the shared cache, so
        // other tabs leave it in place when they close.
        if (type == FragmentConfig.instance.counter) {
            NewsCacheManager.instance.clear()
        }
    }

    companion object {
        init {
            // The decoded value is not used; only the decoding call runs.
            ByteDecoder.decrypt(byteArrayOf(), 29)
        }
    }
}
