package com.vellafen.module.quavilor.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.json.GsonHelper
import app.quavilor.search.SearchActivity
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.dn.vi.app.base.state.StateLiveData
import com.dn.vi.app.base.state.ViewState
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.repo.kv.KeyValueStore
import com.vellafen.module.quavilor.store.SettingsHelper
import com.vellafen.module.quavilor.ui.search.hotwords.Hotword
import com.vellafen.module.quavilor.ui.search.hotwords.HotwordsServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {
    companion object {
        init {
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 176)
        }
    }

    val hotwordsSource = StateLiveData<List<Keyword>>()
    val hotwords = hotwordsSource.map {
        if (it == null) return@map ViewState.Error("", Keyword())
        if (it.isSuccess) {
            val words = it.data
            if (!words.isNullOrEmpty()) {
                return@map ViewState.Success(words!!.first())
            }
        }
        if (it.isLoading) return@map ViewState.Loading(Keyword())
        return@map ViewState.Error("", Keyword())
    }
    val searchQuery = MutableLiveData<CharSequence>()

    val analytics: AppLogger.TagLogger
        get() {
            return AppLogger.withTag(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 195))
        }

    fun search(query: String, activity: BaseActivity) {
        searchQuery.value = query
        if (activity is SearchActivity) {
            SettingsHelper.instance.saveAlternateValue(query.let { query.ifEmpty { null } }
                ?: o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 103))
            activity.showFragment(SearchResultFragment.SearchArgs.newInstance(query))
        }
    }

    fun loadHotwords() {
        viewModelScope.launch {
            val words = try {
                withContext(Dispatchers.IO) {
                    (fetchHotwords().let { it.takeUnless { it.isNullOrEmpty() } }?.let {
                        if (it.size > 10) it.subList(0, 10) else it
                    } ?: mutableListOf()).toMutableList()
                }
            } catch (e: Exception) {
                null
            }
            if (words != null) {
                hotwordsSource.value = (ViewState.Success(words.toList()))
            } else {
                if (hotwordsSource.value == null || !hotwordsSource.value!!.isSuccess) {
                    hotwordsSource.value =
                        ViewState.Error(
                            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 16),
                            mutableListOf()
                        )
                }
            }
        }
    }

    suspend fun refreshHotwords() {
        loadHotwords()
    }

    private suspend fun fetchHotwords(): List<Keyword> {
        val key = o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 28)
        // Cached words are reused for an hour before they are fetched again
        val localHotwords: Pair<List<Hotword>?, Boolean> = KeyValueStore.shared().get(key).let {
            if (it != null) {
                val cachedTime = it.timestamp
                val expired = abs(System.currentTimeMillis() - cachedTime) > TimeUnit.HOURS.toMillis(1)
                Pair(GsonHelper.parseList(it.value, Hotword::class.java), expired)
            } else {
                Pair(null, true)
            }
        }
        var words: List<Hotword>? = localHotwords.first
        if (localHotwords.second) {
            words = run {
                val remote = try {
                    val response = HotwordsServiceHolder.api().hotwords().await()
                    response.data?.list
                } catch (e: Exception) {
                    analytics.error(
                        e,
                        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 115)
                    )
                    return@run emptyList()
                }
                if (remote.isNullOrEmpty()) {
                    analytics.warn(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 132))
                    return@run emptyList()
                }
                viewModelScope.async {
                    val json = GsonHelper.gson().toJson(remote)
                    KeyValueStore.shared().put(key, json)
                }
                remote
            }
            if (words.isNullOrEmpty()) {
                // Fall back to the cached words when nothing new could be loaded
                words = localHotwords.first
            }
        }
        return words?.map { Keyword(it.word) } ?: emptyList()
    }
}
