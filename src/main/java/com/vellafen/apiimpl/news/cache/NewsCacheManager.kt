/*
 * Keeps one shared, lazily created cache of a tab list and the news for its first tab, refilled
 * through NewsDataSource. The public load launches the suspend load on ScopeHelper. That load
 * compares the time elapsed since a stored value with FragmentConfig's timeoutMillis, then either
 * keeps the cached state or refetches the tabs and the first tab's news. The fields tabs, news,
 * lastKey and currentTabId persist across calls, and the loading flag drops overlapping requests.
 */
package com.vellafen.apiimpl.news.cache

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.filecache.PrefsStore
import com.vellafen.api.media.Consumer
import com.vellafen.api.network.ScopeHelper
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.StringPair
import com.vellafen.apiimpl.news.data.model.NewsDataSource
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class NewsCacheManager private constructor() {

    companion object {
        private val instanceLazy = lazy { NewsCacheManager() }
        val instance: NewsCacheManager
            get() = instanceLazy.value

        init {
            // Decoded when the class is loaded; the results are not kept
            ByteDecoder.decode(byteArrayOf(),78)
            ByteDecoder.decode(byteArrayOf(),108)
        }
    }

    /**
     * Read on every access rather than stored, so a value written to PrefsStore elsewhere is seen
     * by the next load.
     */
    private val cacheTtl: Long
        get() {
            return PrefsStore.getLong(StringDecryptor.decrypt2(byteArrayOf(),191))
        }
    private val loading = AtomicBoolean(false)

    var tabs: List<StringPair>? = null
        private set
    /**
     * -1 means no tab has loaded successfully, and every refetch resets it to -1 first.
     */
    var currentTabId: Int = -1
        private set

    var news: List<AdDetail>? = null
        private set
    var lastKey: String? = null
        private set

    private suspend fun cache(tabId: Int, key:String): List<AdDetail>?{
        // Held news is reused only for the tab recorded in currentTabId; an empty or missing page
        // 1 result is still returned but does not replace the held list.
        val tabNews = if(tabId==currentTabId) news else null
        if(tabNews!=null){
            return tabNews
        }

        val result = NewsDataSource.instance.loadNews(key,1)
        val news = result.data
        if(!news.isNullOrEmpty()){
            this.lastKey =key
            this.news = news
        }
        return news
    }

    private suspend fun cacheTab(tabId: Int): List<StringPair>?{
        val tabs = if(tabId==currentTabId) tabs else null
        if(tabs!=null){
            return tabs
        }

        val result = NewsDataSource.instance.getChannelList(FragmentConfig.instance.counter)
        val newTabs = result.data
        if(!newTabs.isNullOrEmpty()){
            this.tabs = newTabs
        }
        return newTabs
    }

    private fun saveLoadTime(value: Long){
        PrefsStore.putValue(ByteDecoder.decode(byteArrayOf(),91),value)
    }

    private suspend fun load(): Boolean{
        LogTagHolder.info(StringDecryptor.decrypt2(byteArrayOf(),28),StringDecryptor.decrypt2(byteArrayOf(),157))
        loading.set(true)

        var loaded = false
        val tabId = FragmentConfig.instance.counter
        val now = Date().time
        // Elapsed time since the stored value: with now 10000 and a stored 4000 it is 6000, so a
        // timeoutMillis of 5000 fails the check and data is refetched.
        val spaceTime = now - cacheTtl
        val cutoff = FragmentConfig.instance.timeoutMillis

        // On this fresh path loaded stays false, so the callback receives false even though the
        // cached data is kept.
        if(tabId==currentTabId && spaceTime < cutoff ){
            LogTagHolder.debug(StringDecryptor.decrypt2(byteArrayOf(),99),StringDecryptor.decrypt2(byteArrayOf(),167) + spaceTime + StringDecryptor.decrypt2(byteArrayOf(),159) + cutoff + ByteDecoder.decode(byteArrayOf(),72))
        }else {
            // expired or another tab: the tabs and news are fetched again
            currentTabId = -1
            val tabs = cacheTab(tabId)
            if (tabs.isNullOrEmpty()) {
                LogTagHolder.debug(ByteDecoder.decode(byteArrayOf(),238), ByteDecoder.decode(byteArrayOf(),93))
            } else {
                // Only the first tab is used, and its second element serves as the news key.
                val tab = tabs[0]
                val newKey = tab.second
                val news = cache(tabId, newKey)
                if (!news.isNullOrEmpty()) {
                    // currentTabId and the saved time change only when both the tabs and the news
                    // came back non-empty.
                    currentTabId = tabId
                    val cacheTime = Date().time
                    saveLoadTime(cacheTime)
                    loaded = true
                }
            }
        }
        loading.set(false)

        LogTagHolder.info(ByteDecoder.decode(byteArrayOf(),18), StringDecryptor.decrypt2(byteArrayOf(),140) + loaded)
        return loaded
    }

    fun load(callback: Consumer<Boolean>?=null){
        // A call made while a load is running returns without invoking the callback.
        if(loading.get()){
            LogTagHolder.info(StringDecryptor.decrypt2(byteArrayOf(),136),StringDecryptor.decrypt2(byteArrayOf(),108))
            return
        }
        ScopeHelper.launch {
            val loaded = load()
            if(callback!=null){
                callback.accept(loaded)
            }
        }
    }

    fun clear() {
        LogTagHolder.info(ByteDecoder.decode(byteArrayOf(),161),ByteDecoder.decode(byteArrayOf(),131))
        // tabs and currentTabId are left unchanged.
        this.lastKey = null
        this.news = null
    }

}
