package app.cache

import android.content.Context
import android.content.Intent

import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.repo.kv.KeyValueStore
import com.vellafen.openlib.prefs.OpenPrefs
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.kits.fragments.RouteCache
import com.tz.gg.pipe.Pipe

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings

object AppProxyCache {

    val cacheKey: String
    private var loaded: Boolean = false
    private var ready: Boolean = true

    private val store by lazy {
        ScreenReceiverStarter(AppContextHolder.getContext())
    }

    init {
        EncodedStrings.initialize()
        cacheKey = EncodedStrings.loadCacheKey()
    }

    fun isLoaded(): Boolean = loaded

    fun isReady(): Boolean = ready

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun timestamp(): Single<Long> =
        Single.create { emitter ->
            if (emitter.isDisposed) return@create
            emitter.onSuccess(OpenPrefs.getInstance().readTime())
        }

    fun pipe(): Pipe = store

    fun isFeatureEnabled(): Boolean = OnlineConfig.configOrDefault?.userInfo?.isLocked == true

    fun isConfigEnabled(): Boolean = OnlineConfig.configOrDefault?.userInfo?.isActive == true

    fun checkFlagAsync(): Single<Boolean> = Single.just(false)

    fun fetchFlagAsync(): Single<Boolean> =
        Single.create { emitter ->
            if (emitter.isDisposed) return@create
            emitter.onSuccess(OpenPrefs.getInstance().readFlag())
        }

    fun confirmAsync(): Single<Boolean> = Single.just(true)

    fun getListeners(): List<ChangeListener> = listeners

    fun addListener(listener: ChangeListener) {
        listeners.addIfAbsent(listener)
    }

    // Emits true when no retry delay is configured or the stored time is older than it (in seconds)
    fun isExpiredAsync(): Observable<Boolean> {
        val ttl = OnlineConfig.configOrDefault?.userInfo?.retryDelay ?: -1L
        if (ttl > 0L) {
            return Single.fromCallable(AppProxy.storedTimestamp)
                .map { timestamp ->
                    val now = System.currentTimeMillis()
                    val elapsed = Math.abs(now - timestamp) / 1000L
                    AppEventHub.primaryLogger.info(EncodedStrings.loadExpiryLogPrefix() + StringDecryptor.decode(byteArrayOf(), 137) + ttl + ByteDecoder.decode(byteArrayOf(), 107) + elapsed + "]")
                    elapsed > ttl
                }
                .onErrorReturnItem(true)
                .toObservable()
        }
        AppEventHub.primaryLogger.log(EncodedStrings.loadMissingTtlText())
        return Observable.just(true)
    }

    // Emits true when no load timeout is configured or the stored time is older than it (in seconds)
    fun isExpiredByTimer(): Observable<Boolean> {
        val ttl = OnlineConfig.configOrDefault?.userInfo?.loadTimeout ?: -1L
        if (ttl > 0L) {
            return Single.fromCallable(AppProxy.storedTimestamp)
                .map { timestamp ->
                    val now = System.currentTimeMillis()
                    val elapsed = Math.abs(now - timestamp) / 1000L
                    AppEventHub.secondaryLogger.info(EncodedStrings.decodeLogPrefix() + ByteDecoder.decode(byteArrayOf(), 226) + ttl + ByteDecoder.decode(byteArrayOf(), 63) + elapsed + "]")
                    elapsed > ttl
                }
                .onErrorReturnItem(true)
                .toObservable()
        }
        AppEventHub.secondaryLogger.log(EncodedStrings.loadMissingTimerText())
        return Observable.just(true)
    }

    // Stores the counter under cacheKey incremented by one, starting over from zero when requested
    fun scheduleIncrement(isFromBackstage: Boolean) {
        GlobalScope.launch {
            val current = if (isFromBackstage) {
                0
            } else {
                KeyValueStore.rxStore.getInt(cacheKey, 0).await()
            }
            KeyValueStore.rxStore.putInt(cacheKey, current + 1).await()
        }
    }

    fun recordTimestamp(isFromBackstage: Boolean) {
        val time = if (isFromBackstage) 0L else System.currentTimeMillis()
        OpenPrefs.getInstance().saveTime(time)
    }

    fun register(context: Context) {
        RouteCache.cache = FragmentFactory()
    }

    fun hasPagesAsync(): Single<Boolean> =
        configAsync
            .firstOrError()
            .map { config ->
                val total = config.labelText?.sumOf { it.count } ?: 0
                total > 0
            }

    val configAsync: Observable<AppProxyConfig>
        get() {
            val config = OnlineConfig.configOrDefault?.userInfo
            return if (config != null) {
                Observable.just(config)
            } else {
                Observable.error(NullPointerException(EncodedStrings.loadNullMessage()))
            }
        }

    private val listeners = CopyOnWriteArrayList<ChangeListener>()

    interface ChangeListener {
        fun onChanged(context: Context, intent: Intent)
    }
}
