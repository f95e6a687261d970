/*
 * Supplies news data to NewsDataSource callers by fetching tab lists and news lists through a
 * network service, converting the responses into StringPair tabs or AdDetail items, and wrapping
 * each outcome in a Resource. Every fetch first reads FragmentConfig.instance.currentResult, and a
 * request is sent only when that result exists and matchesState(0); the result's fields also
 * supply the request parameters. Converted items can be saved to and read from JSON cache files,
 * but only while FragmentConfig reports ready. Each item carries a NewsItemHolder that, once it
 * gets a view bundle, makes the bundle's click views open the item's url and notify a lifecycle
 * listener.
 */
package com.vellafen.apiimpl.news.data.baidu

import android.content.Context
import android.view.View
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.webpage.WebPageActivity
import com.google.gson.reflect.TypeToken
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.AdLifecycleListener
import com.vellafen.api.ad.model.NativeViewBundle
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.filecache.AppContext
import com.vellafen.api.filecache.FileCacheManager
import com.vellafen.api.filecache.JsonUtils
import com.vellafen.api.filecache.TextFileIo
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Resource
import com.vellafen.api.network.ApiClient
import com.vellafen.apiimpl.news.data.model.NewsDataSource
import com.tz.gg.feed.pager.ForumPost as News
import com.tz.gg.feed.pager.MessageApi as NewsService
import com.tz.gg.feed.pager.ResponseLiveData as HttpResponseWarp
import com.tz.gg.feed.pager.StatusResult as NewsCate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class News360Impl : NewsDataSource {

    companion object {
        /**
         * Built on first access; Kotlin's default lazy mode is synchronized, so concurrent first
         * calls still share one instance.
         */
        private val instance: News360Impl by lazy { News360Impl() }
        val mInstance: News360Impl
            @kotlin.jvm.JvmName("getMInstance")
            get() = instance

        init {
            // Decoder call made for its side effects only; the result is unused.
            ByteDecoder.decode(byteArrayOf(), 34)
        }
    }

    /**
     * Created on first use, so ApiClient is not touched until the first request.
     */
    private val service: NewsService by lazy {
        ApiClient.createService(
            StringDecryptor.decrypt(byteArrayOf(), 231), NewsService::class.java
        )
    }

    /**
     * The file name is the hex hash of the key, so the same key always maps to the same file and a
     * later write replaces the earlier list.
     */
    private fun cacheFile(key: String): File {
        val cacheName = FileCacheManager.hashHex(key)
        return File(FileCacheManager.getCacheSubDir(AppContext.context), cacheName)
    }

    /**
     * Runs on the IO dispatcher and returns false when serialization yields null; otherwise it
     * returns whatever TextFileIo.writeText reports.
     */
    private suspend fun writeToCache(key: String, items: List<AdDetail>): Boolean {
        return withContext(Dispatchers.IO) {
            val json = JsonUtils.toJson(items)
            val success = if (json != null) {
                val cacheFile = cacheFile(key)
                TextFileIo.writeText(cacheFile.path, json)
            } else {
                false
            }
            success
        }
    }

    /**
     * A missing or empty file gives null; otherwise the TypeToken keeps the List<AdDetail> element
     * type, which generics erase at runtime, so parsing builds AdDetail elements.
     */
    private suspend fun readFromCache(key: String): List<AdDetail>? {
        return withContext(Dispatchers.IO) {
            var items: List<AdDetail>? = null
            val cacheFile = cacheFile(key)
            val json = TextFileIo.readText(cacheFile.path)
            if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<List<AdDetail>>() {}.type
                items = JsonUtils.fromJson(json, type)
            }
            items
        }
    }

    /**
     * There are three outcomes: a null wrapper (the request threw), a null or empty result list,
     * and a non-empty list. Only the last becomes a success, and the two failures carry different
     * decoded messages.
     */
    private fun toLoadResult(warp: HttpResponseWarp<List<News>>?): Resource<List<AdDetail>> {
        if (warp == null) return Resource.create(message = ByteDecoder.decode(byteArrayOf(), 22))
        val bodyItems = warp.data?.result
        return if (bodyItems.isNullOrEmpty()) {
            Resource.create(message = ByteDecoder.decode(byteArrayOf(), 95))
        } else {
            Resource.success(toNewsItems(bodyItems))
        }
    }

    private fun toNewsItems(news: List<News>): List<AdDetail> {
        val list = ArrayList<AdDetail>()
        for (n in news) {
            // parseAll runs before any field is read, so the fields copied below come from the
            // parsed post.
            n.parseAll()
            val item = AdDetail()
            item.title = n.time
            item.deeplink = ""
            item.label = n.forum
            item.description = n.formattedTime
            item.tags = n.tags
            item.url = n.user
            item.channel = StringDecryptor.decrypt(byteArrayOf(), 144)
            // Each item gets its own holder, which keeps a reference back to that item for click
            // handling.
            item.listener = NewsItemHolder(item)
            // Type 1 marks an item with at least one tag: two tags give 1, while an empty or null
            // tag list gives 0.
            item.type = if ((item.tags?.size ?: 0) > 0) 1 else 0
            list.add(item)
        }
        return list
    }

    /**
     * Keeps, in order, only the results whose isSuccess() is true, so the list may be empty even
     * when the response was not.
     */
    private fun toTabs(results: List<NewsCate>): List<StringPair> {
        val tabs = ArrayList<StringPair>()
        for (it in results) {
            if (it.isSuccess()) {
                tabs.add(StringPair(it.name, it.code))
            }
        }
        return tabs
    }

    override suspend fun getChannelList(channel: Int): Resource<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            val result = FragmentConfig.instance.currentResult
            when {
                result == null -> Resource.create(message = ByteDecoder.decode(byteArrayOf(), 85))
                !result.matchesState(0) -> Resource.create(
                    message = ByteDecoder.decode(byteArrayOf(), 98)
                )
                else -> {
                    // blockingFirst blocks the current thread until the first emission, which
                    // happens here on the IO dispatcher. Any Throwable is caught and becomes null,
                    // so callers get a failure Resource rather than an exception.
                    val resp = try {
                        service.fetchTabs(
                            result.requestId,
                            result.errorMessage,
                            result.sourceUrl,
                            result.targetUrl,
                            result.token
                        )
                            .blockingFirst()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    if (resp == null) {
                        Resource.create(message = ByteDecoder.decode(byteArrayOf(), 194))
                    } else {
                        val response = resp.data
                        when {
                            // Only null or empty response data counts as failure; if filtering in
                            // toTabs removes every entry, the result is still a success with an
                            // empty list.
                            response.isNullOrEmpty() -> Resource.create(
                                message = ByteDecoder.decode(byteArrayOf(), 75)
                            )
                            else -> Resource.success(toTabs(response))
                        }
                    }
                }
            } ?: Resource.create(message = StringDecryptor.decrypt(byteArrayOf(), 169))
        }
    }

    override suspend fun loadNews(category: String, channel: Int): Resource<List<AdDetail>> {
        return withContext(Dispatchers.IO) {
            val result = FragmentConfig.instance.currentResult
            when {
                result == null -> Resource.create(message = StringDecryptor.decrypt(byteArrayOf(), 79))
                !result.matchesState(0) -> Resource.create(
                    message = ByteDecoder.decode(byteArrayOf(), 33)
                )
                else -> {
                    // The same request pattern as getChannelList, with the category value passed
                    // between errorMessage and sourceUrl.
                    val warp = try {
                        service.fetchMessages(
                            result.requestId,
                            result.errorMessage,
                            category,
                            result.sourceUrl,
                            result.targetUrl,
                            result.token
                        ).blockingFirst()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    toLoadResult(warp)
                }
            } ?: Resource.create(message = StringDecryptor.decrypt(byteArrayOf(), 115))
        }
    }

    override suspend fun loadDefaultNews(category: Int): Resource<List<AdDetail>> {
        return withContext(Dispatchers.IO) {
            val result = FragmentConfig.instance.currentResult
            when {
                result == null -> Resource.create(message = ByteDecoder.decode(byteArrayOf(), 100))
                !result.matchesState(0) -> Resource.create(
                    message = ByteDecoder.decode(byteArrayOf(), 4)
                )
                else -> {
                    val warp = try {
                        service.fetchQihooMessages(
                            result.requestId,
                            result.errorMessage,
                            result.sourceUrl,
                            result.targetUrl,
                            result.token
                        ).blockingFirst()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    toLoadResult(warp)
                }
            } ?: Resource.create(message = StringDecryptor.decrypt(byteArrayOf(), 44))
        }
    }

    /**
     * The ready flag is logged first. When it is false, the method returns null without touching
     * the disk.
     */
    override suspend fun getCachedNews(key: String): List<AdDetail>? {
        val ready = FragmentConfig.instance.ready
        LogTagHolder.error(
            ByteDecoder.decode(byteArrayOf(), 102),
            StringDecryptor.decrypt(byteArrayOf(), 83) + ready
        )
        return if (ready) {
            readFromCache(key)
        } else {
            null
        }
    }

    /**
     * A write happens only when FragmentConfig is ready and items is non-null. The log records 0
     * as the size for a null list, and the method then returns false.
     */
    override suspend fun cacheNews(key: String, items: List<AdDetail>?): Boolean {
        val ready = FragmentConfig.instance.ready
        LogTagHolder.error(
            StringDecryptor.decrypt(byteArrayOf(), 233),
            StringDecryptor.decrypt(byteArrayOf(), 233) + ready + ByteDecoder.decode(
                byteArrayOf(), 130
            ) + (items?.size ?: 0)
        )
        return if (ready && items != null) {
            writeToCache(key, items)
        } else {
            false
        }
    }



    /**
     * Serves as the per-item listener: accept binds it to a view bundle, and later clicks open a
     * web page and notify a lifecycle callback.
     */
    private class NewsItemHolder(val news: AdDetail) : Consumer<NativeViewBundle?> {

        /**
         * Stays empty until accept replaces it with the bundle's adId.
         */
        private var title: String = ""
        /**
         * Falls back to the application context until accept switches to the anchor view's
         * context.
         */
        private var context: Context = AppContext.context
        /**
         * The lookup runs once, on first access, using whatever title holds at that moment; later
         * changes to title do not repeat it.
         */
        private val callback: AdLifecycleListener? by lazy { FragmentConfig.instance.findEntry(title) }

        /**
         * Runs when WebPageActivity reports a result. It logs the load flag and then calls
         * onAdStart whether or not the load succeeded.
         */
        private fun onWebPageFinished(isLoadSuccess: Boolean) {
            LogTagHolder.error(
                StringDecryptor.decrypt(byteArrayOf(), 137),
                ByteDecoder.decode(byteArrayOf(), 198) + isLoadSuccess
            )
            callback?.onAdStart(context, news)
        }

        /**
         * Null title or url become empty strings. onAdPrepare is called right after the page is
         * launched, before onWebPageFinished runs.
         */
        private fun onItemClick(view: View) {
            val title = news.title ?: ""
            val url = news.url
            WebPageActivity.startActivity(context, title, url ?: "") {
                onWebPageFinished(it)
            }
            callback?.onAdPrepare(context, news)
        }

        /**
         * A single listener instance is shared by every click view in the bundle.
         */
        val clickListener: View.OnClickListener = View.OnClickListener {
            onItemClick(it)
        }

        /**
         * A null bundle is ignored, and the earlier title, context and listeners stay unchanged.
         */
        override fun accept(data: NativeViewBundle?) {
            data ?: return
            title = data.adId
            context = data.anchorView.context
            for (e in data.clickViews) {
                e.setOnClickListener(clickListener)
            }
        }

    }

}
