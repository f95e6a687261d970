/*
 * Supplies feed articles from a Retrofit API, from a key-value store that holds one JSON-encoded
 * article list, and from two in-memory caches. When the object is first used, its init block loads
 * the stored list and appends it to cachedBatches. After that, prefetchNextPage adds network
 * batches to the same queue and persists each one through saveItems. Article lists from the store
 * and from the article endpoints pass through parseAll before they are emitted. Top pages go
 * through a ten-minute memory cache first, and every request carries the same identifying values
 * read from AppProxy.
 */
package com.tz.gg.feed.pager

import android.annotation.SuppressLint
import android.util.Log
import app.cache.AppLinks
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.net.ServiceFactory
import com.dn.vi.app.cm.cache.TimedCache
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.ProxyController
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import com.google.gson.reflect.TypeToken
import com.vellafen.api.filecache.JsonUtils
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Item repository for managing feed data
 */
object ItemRepository {

    /**
     * This one key is used by both saveItems and fetchCachedItems, so each save replaces whatever
     * list was stored before, and a load only ever sees the most recent batch.
     */
    private val cacheKey: String = EncodedStrings.cacheKeyName()

    // In-memory copy of the top pages with a 10-minute lifetime
    private val memoryCache = TimedCache<List<ArticleSummary>>(
        TimeUnit.MINUTES.toMillis(10)
    )

    /**
     * Paged access to items
     */
    interface PageFetcher {
        fun fetchPage(site: Int, page: Int): Observable<List<Article>>

        fun fetchTopPages(): Observable<List<ArticleSummary>>
    }

    /**
     * Lazy-initialized API service
     */
    private val apiService: MessageApi by lazy {
        // Only the call and write timeouts are set, at ten seconds each. The read and connect
        // timeouts keep OkHttp's defaults.
        val clientBuilder = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
        
        // Request and response bodies are logged only when ProxyController reports a debug build.
        if (ProxyController.isDebug()) {
            val interceptor = HttpLoggingInterceptor { message ->
                if (Log.isLoggable(StringDecryptor.decrypt2(byteArrayOf(), 107), Log.DEBUG)) {
                    Log.d(ByteDecoder.decode(byteArrayOf(), 93), message)
                }
            }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            clientBuilder.addInterceptor(interceptor)
        }
        
        // The call adapter subscribes every API call on Schedulers.io(), so the returned
        // observables never run network work on the caller's thread. Callers still choose their
        // own observe thread.
        Retrofit.Builder()
            .baseUrl(ServiceFactory.baseUrlOrServer(EncodedStrings.baseUrl()))
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientBuilder.build())
            .build()
            .create(MessageApi::class.java)
    }
    
    /**
     * Shared KeyValueStore instance
     */
    private val store: KeyValueStore by lazy {
        // Built on first access. The first access comes from the init block's read, which runs on
        // an io thread.
        SettingsProvider(AppContextHolder.getContext()).provider
    }
    
    // Cache for pre-fetched items
    private val cachedBatches = LinkedList<List<Article>>()
    
    /**
     * Runs once, on the first access to ItemRepository, and the subscription is never disposed. If
     * no list is stored, fetchCachedItems signals an error, and this block only logs it, leaving
     * cachedBatches empty.
     */
    init {
        AtomicReference<Any?>()
        fetchCachedItems()
            .subscribeBy(
                onNext = { items ->
                    if (items.isNotEmpty()) {
                        AppLinks.defaultUri.debug(
                            "${EncodedStrings.logPrefix()}${StringDecryptor.decrypt2(byteArrayOf(), 131)}${items.size}]"
                        )
                        // The lock is needed because this callback runs on an io thread while
                        // prefetchNextPage reads and appends to the same list.
                        synchronized(cachedBatches) {
                            cachedBatches.add(items)
                        }
                    }
                },
                onError = { error ->
                    AppLinks.defaultUri.debug(
                        "${EncodedStrings.logPrefix()}${ByteDecoder.decode(byteArrayOf(-103, -62), 185)}${error.message}]"
                    )
                }
            )
    }

    /**
     * An empty list returns before the store is touched, so an earlier saved batch is not replaced
     * by nothing. The write runs on an io thread, and success logs the item count.
     */
    private fun saveItems(items: List<Article>): Unit {
        if (items.isEmpty()) return
        Observable.create<Int> { emitter ->
            try {
                // A null JSON result becomes an empty string before it is written.
                val json = JsonUtils.toJson(items).orEmpty()
                store.put(cacheKey, json)
                if (!emitter.isDisposed) {
                    emitter.onNext(items.size)
                    emitter.onComplete()
                }
            } catch (error: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(error)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = { count ->
                    AppLinks.defaultUri.debug(
                        "${EncodedStrings.decodeText31()}${ByteDecoder.decode(byteArrayOf(-112, -53), 176)}${count}]"
                    )
                }
            )
    }

    
    /**
     * Searches items by keyword through the API
     */
    fun searchItems(keyword: String): Observable<List<Article>> {
        val delegateId = AppProxy.instance.getDelegateText()
        val appVersion = AppProxy.instance.getAppVersion()
        val clientIdValue = AppProxy.instance.getAppId()
        
        // parseAll is called on each article only for its side effects, and the same objects are
        // returned. A response whose data or result is null maps to an empty list rather than an
        // error.
        return apiService.fetchMessages(
            delegateId,
            appVersion,
            keyword,
            getDeviceInfo(),
            getSessionId(),
            clientIdValue
        ).map { response ->
            response.data?.result?.map { article ->
                article.parseAll()
                article
            } ?: emptyList()
        }
    }

    /**
     * The channel value, sent on every request as the session id argument.
     */
    fun getSessionId(): String = AppProxy.instance.channel
    
    /**
     * Fetch remote items
     */
    fun fetchRemoteItems(): Observable<List<Article>> {
        val delegateId = AppProxy.instance.getDelegateText()
        val appVersion = AppProxy.instance.getAppVersion()
        val clientIdValue = AppProxy.instance.getAppId()
        
        // Same request values and mapping as searchItems, but without a keyword.
        return apiService.fetchQihooMessages(
            delegateId.toString(),
            appVersion,
            getDeviceInfo(),
            getSessionId(),
            clientIdValue
        ).map { response ->
            response.data?.result?.map { article ->
                article.parseAll()
                article
            } ?: emptyList()
        }
    }
    
    /**
     * Loads the items stored under the cache key
     */
    fun fetchCachedItems(): Observable<List<Article>> {
        // An absent or empty stored value produces a NoSuchElementException naming the key instead
        // of an empty list, so subscribers must handle the error path. Stored JSON that decodes to
        // null yields an empty list instead.
        return Observable.create<List<Article>> {
            try {
                val json = store.get(cacheKey)
                if (json.isNullOrEmpty()) {
                    if (!it.isDisposed) {
                        it.onError(NoSuchElementException("$cacheKey${StringDecryptor.decrypt2(byteArrayOf(), 124)}"))
                    }
                    return@create
                }
                
                // Deserialize the stored JSON list
                val items = JsonUtils.fromJson<List<Article>>(json, TypeToken.getParameterized(List::class.java, Article::class.java).type)
                    ?.map { article ->
                        article.parseAll()
                        article
                    } ?: emptyList()
                
                // The item count is logged only after completion has been signalled to a
                // still-subscribed observer.
                if (!it.isDisposed) {
                    it.onNext(items)
                    it.onComplete()
                    AppLinks.defaultUri.debug(
                        "${EncodedStrings.cachedLogPrefix()}${ByteDecoder.decode(byteArrayOf(), 152)}${items.size}]"
                    )
                }
            } catch (e: Exception) {
                if (!it.isDisposed) {
                    it.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io())
    }
    
    /**
     * The cached app name, sent as the device info argument.
     */
    fun getDeviceInfo(): String = AppProxy.instance.getCachedAppName()
    
    
    /**
     * Fetch top pages, served from the memory cache when it holds them
     */
    fun fetchItemsWithMemoryCache(): Observable<List<ArticleSummary>> {
        val delegateId = AppProxy.instance.getDelegateText()
        val appVersion = AppProxy.instance.getAppVersion()
        val clientIdValue = AppProxy.instance.getAppId()
        
        // Check memory cache first
        val cached = memoryCache.get()
        // On a hit, the stored list is returned through Observable.just with no network call. On a
        // miss, doOnNext saves the mapped list, which is empty when data is null, so later calls
        // within ten minutes reuse it.
        if (cached != null) {
            return Observable.just(cached)
        }
        
        // Fetch from API if cache miss
        return apiService.fetchTabs(
            delegateId,
            appVersion,
            getDeviceInfo(),
            getSessionId(),
            clientIdValue
        ).map { wrapper ->
            wrapper.data ?: emptyList()
        }.doOnNext { memoryCache.set(it) }
    }
    
    /**
     * Pre-fetch next page if cache is below threshold
     */
    @SuppressLint("CheckResult")
    fun prefetchNextPage() {
        // With five or more batches queued this returns at once. For example, four queued batches
        // allow one more fetch, which can raise the count to five.
        synchronized(cachedBatches) {
            if (cachedBatches.size >= 5) return
        }
        
        // Fetch from network and cache
        fetchRemoteItems()
            .subscribeBy(
                onNext = { items ->
                    if (items.isNotEmpty()) {
                        synchronized(cachedBatches) {
                            cachedBatches.add(items)
                            // Each added batch is also persisted, which replaces the stored list
                            // under cacheKey. The store write happens later on an io thread, so
                            // the lock is held only briefly.
                            saveItems(items)
                        }
                    }
                },
                onError = { /* Silently ignore errors */ }
            )
    }
}
