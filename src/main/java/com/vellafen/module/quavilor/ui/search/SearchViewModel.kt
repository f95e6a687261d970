/*
 * Loads up to ten search hotwords, keeps them in a key-value store for an hour, and exposes them
 * and the current query to the search screen. loadHotwords runs fetchHotwords on the IO
 * dispatcher. fetchHotwords reads the stored record and refreshes it from the remote service once
 * it is older than an hour. If the refresh yields nothing, it falls back to the stored list. The
 * result is posted to hotwordsSource, and hotwords reduces that to a single-keyword state.
 */
package com.vellafen.module.quavilor.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.vellafen.api.filecache.JsonUtils
import app.quavilor.search.SearchActivity
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.dn.vi.app.base.data.ValueHolder as ViewState
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.repo.kv.KeyValueStore
import com.vellafen.module.quavilor.store.SettingsHelper
import com.vellafen.module.quavilor.ui.search.hotwords.Hotword
import com.vellafen.module.quavilor.ui.search.hotwords.HotwordsServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {
    companion object {
        init {
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 176)
        }
    }

    val hotwordsSource = MutableLiveData<ViewState<List<Keyword>>>()
    /**
     * A successful non-empty list yields only its first word, and a loading state yields an empty
     * Keyword. Null, a successful empty list or any other state yields an error.
     */
    val hotwords = hotwordsSource.map {
        if (it == null) return@map ViewState.Error<Keyword>("")
        if (it.isSuccess()) {
            val words = it.data
            if (!words.isNullOrEmpty()) {
                return@map ViewState.Success(words!!.first())
            }
        }
        if (it.isLoading()) return@map ViewState.Loading(Keyword())
        return@map ViewState.Error<Keyword>("")
    }
    val searchQuery = MutableLiveData<CharSequence>()

    /**
     * Because this is a getter, the logger is looked up on every access instead of being stored.
     */
    val analytics: AppLogger.Logger
        get() {
            return AppLogger.getLogger(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 195))
        }

    fun search(query: String, activity: BaseActivity) {
        searchQuery.value = query
        if (activity is SearchActivity) {
            // An empty query is replaced by a fixed fallback string before it is saved, but the
            // fragment still receives the query unchanged.
            SettingsHelper.saveAlternateValue(query.let { query.ifEmpty { null } }
                ?: o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 103))
            activity.showFragment(SearchResultFragment.SearchArgs.newInstance(query))
        }
    }

    fun loadHotwords() {
        viewModelScope.launch {
            val words = try {
                withContext(Dispatchers.IO) {
                    (fetchHotwords().let { it.takeUnless { it.isNullOrEmpty() } }?.let {
                        // Caps the list at ten: 14 fetched words become the first 10, and an empty
                        // result becomes an empty list rather than an error.
                        if (it.size > 10) it.subList(0, 10) else it
                    } ?: mutableListOf()).toMutableList()
                }
            } catch (e: Exception) {
                // An exception here yields null, which is the only path to the error state below.
                null
            }
            if (words != null) {
                hotwordsSource.value = (ViewState.Success(words.toList()))
            } else {
                // An error replaces only a missing or non-success state, so a list already shown
                // survives a failed reload.
                if (hotwordsSource.value == null || !hotwordsSource.value!!.isSuccess()) {
                    hotwordsSource.value =
                        ViewState.Error(
                            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 16)
                        )
                }
            }
        }
    }

    /**
     * loadHotwords only launches a coroutine, so this returns before the load finishes.
     */
    suspend fun refreshHotwords() {
        loadHotwords()
    }

    private suspend fun fetchHotwords(): List<Keyword> {
        val key = o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 28)
        // Cached words are reused for an hour before they are fetched again
        val localHotwords: Pair<List<Hotword>?, Boolean> = KeyValueStore.getRecord(key).let {
            if (it != null) {
                val cachedTime = it.timestamp
                // With abs, a timestamp in the future also counts as expired. For example, now
                // 10,000,000 and cached 6,000,000 gives 4,000,000 ms, which exceeds 3,600,000 and
                // is expired.
                val expired = abs(System.currentTimeMillis() - cachedTime) > TimeUnit.HOURS.toMillis(1)
                Pair(JsonUtils.fromJson<List<Hotword>>(it.content, TypeToken.getParameterized(List::class.java, Hotword::class.java).type), expired)
            } else {
                // A missing record counts as expired with no words, so the remote fetch runs.
                Pair(null, true)
            }
        }
        var words: List<Hotword>? = localHotwords.first
        if (localHotwords.second) {
            words = run {
                val remote = try {
                    val response = HotwordsServiceHolder.api.fetchHotwords().awaitFirst()
                    response.result?.topwords
                } catch (e: Exception) {
                    analytics.error(
                        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 115)
                    )
                    // A failed request yields an empty list, which triggers the fallback to the
                    // stored words below.
                    return@run emptyList()
                }
                if (remote.isNullOrEmpty()) {
                    analytics.info(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 132))
                    return@run emptyList()
                }
                // The write is launched without being awaited, so the fresh words return before
                // they are stored.
                viewModelScope.async {
                    KeyValueStore.put(key, remote).blockingGet()
                }
                remote
            }
            if (words.isNullOrEmpty()) {
                // Fall back to the cached words when nothing new could be loaded
                words = localHotwords.first
            }
        }
        // Only each Hotword's keyword text is kept, and a null list becomes empty.
        return words?.map { Keyword(it.keyword) } ?: emptyList()
    }
}
