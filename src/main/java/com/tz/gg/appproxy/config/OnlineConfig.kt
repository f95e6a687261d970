/*
 * Keeps the app's remote configuration in LiveData, starting from a default AppConfig, and
 * refreshes it from a Retrofit config endpoint. loadCache and update first read a stored record
 * from KeyValueStore. update reuses that record when it is under 45 minutes old and no valid
 * config is set; otherwise launchRefresh runs fetchConfigSuspend, which signs the request
 * parameters and passes the signature to requestConfig on the main thread. requestConfig keeps its
 * subscription in updateDisposable so that non-forced updates are skipped while one is running,
 * stores each received config and publishes it through setConfigValue, which also stamps
 * lastUpdateTime.
 */
package com.tz.gg.appproxy.config

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.cm.http.HttpClients
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KeyValueStore
import com.google.gson.Gson
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.ProxyController
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.config.bean.AnnotatedFieldNamingStrategy
import com.tz.gg.appproxy.config.http.ConfigInterceptor
import com.tz.gg.appproxy.wk.WorkScheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import com.vellafen.api.filecache.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.math.abs

object OnlineConfig {
    /**
     * Non-null while a request subscription is alive; update reads it to skip or cancel a running
     * request, and doFinally in requestConfig sets it back to null.
     */
    private var updateDisposable: Disposable? = null

    private val dynamicBase: String = EncodedStrings.configBaseUrl()
    private val defaultConfig = AppConfig()
    /**
     * 45 * 60 * 1000 = 2,700,000 ms, or 45 minutes; update treats a stored record younger than
     * this as fresh enough to reuse.
     */
    private const val CONFIG_REQUEST_INTERVAL = 45 * 60 * 1000L

    /**
     * Built lazily on first use; the call adapter runs requests on Schedulers.io, and Gson decodes
     * fields through AnnotatedFieldNamingStrategy.
     */
    val api: ConfigApi by lazy {
        val httpClient = HttpClients.create(true, true).newBuilder()
            .addInterceptor(ConfigInterceptor()).build()
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(AnnotatedFieldNamingStrategy()).create()
        Retrofit.Builder()
            .baseUrl(dynamicBase)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build().create(ConfigApi::class.java)
    }

    /**
     * Seeded with defaultConfig, so readers get a value before any cache load or fetch has
     * finished.
     */
    private val configLiveData = MutableLiveData<AppConfig>(defaultConfig)
    /**
     * Has no value until setConfigValue runs or a fetch ends without usable data.
     */
    private val lastUpdateLiveData = MutableLiveData<Long>()

    init {
        ByteDecoder.decode(byteArrayOf(), 84)
    }

    val logger: Logger.AppLogger
        get() = Logger.getLogger(StringDecryptor.decrypt(byteArrayOf(), 230))

    val scope: CoroutineScope
        get() = GlobalScope

    val configData: LiveData<AppConfig>
        get() = configLiveData

    val lastUpdateTime: LiveData<Long>
        get() = lastUpdateLiveData

    /**
     * Falls back to defaultConfig only if the LiveData value has been set to null; it shares the
     * object's lock with setConfigValue.
     */
    @get:Synchronized
    val configOrDefault: AppConfig
        get() = configLiveData.value ?: defaultConfig

    @get:Synchronized
    val configMap: Map<String, String>?
        get() = configLiveData.value?.params

    /**
     * Returns an empty string both when no config is set and when the key is absent.
     */
    fun getConfigString(name: String) = configMap?.get(name).orEmpty()

    /**
     * Missing, empty or non-numeric values all give default; for example "12" returns 12, and
     * "12a" throws inside toInt and returns default.
     */
    fun getConfigInt(name: String, default: Int): Int {
        val value = configMap?.get(name) ?: return default
        if (value.isEmpty()) {
            return default
        }
        return try {
            value.toInt()
        } catch (e: Exception) {
            default
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    @Synchronized
    private fun setConfigValue(appConfig: AppConfig) {
        configLiveData.value = appConfig
        lastUpdateLiveData.value = System.currentTimeMillis()
    }

    /**
     * True only when the current config, which may be the default, reports hasData.
     */
    val isConfigValid get() = configOrDefault.hasData()

    /**
     * The cached record is applied only while no valid config is set, so a config that is already
     * loaded is never replaced by the cache.
     */
    fun loadCache() {
        logger.info(StringDecryptor.decrypt(byteArrayOf(), 71))
        KeyValueStore.instance().query(
            StringDecryptor.decrypt(byteArrayOf(), 144)
        ).toMaybe().subscribeBy(
            onError = { e ->
                logger.error(e, StringDecryptor.decrypt(byteArrayOf(), 199))
            },
            onComplete = {
                logger.warn(ByteDecoder.decode(byteArrayOf(), 86))
            },
            onSuccess = { record ->
                if (!isConfigValid) {
                    val cachedConfig = JsonUtils.fromJson(record.content, AppConfig::class.java)
                    if (cachedConfig != null && cachedConfig.hasData()) {
                        cachedConfig.fromCache = true
                        // setConfigValue is moved onto Dispatchers.Main because it assigns
                        // LiveData.value.
                        scope.launch(Dispatchers.Main) {
                            setConfigValue(cachedConfig)
                        }
                        logger.info(StringDecryptor.decrypt(byteArrayOf(), 152))
                    } else {
                        logger.warn(StringDecryptor.decrypt(byteArrayOf(), 90))
                    }
                } else {
                    logger.warn(EncodedStrings.configPresentMessage())
                }
            }
        )
    }

    /**
     * While a request is still running, a non-forced call returns, and a forced call disposes that
     * request and starts a new one. In the non-forced path, a missing record triggers a refresh,
     * and a query error does nothing.
     */
    fun update(force: Boolean) {
        updateDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                logger.info(EncodedStrings.updateRunningMessage())
                if (!force) {
                    return
                }
            }
        }

        if (force) {
            updateDisposable?.dispose()
            updateDisposable = null
            launchRefresh()
        } else {
            KeyValueStore.instance().query(
                ByteDecoder.decode(byteArrayOf(), 181)
            ).toMaybe().subscribeBy(
                onError = {
                },
                onComplete = {
                    launchRefresh()
                },
                onSuccess = { record ->
                    // A recent cached config is reused instead of requesting a new one
                    val age = abs(record.timestamp - System.currentTimeMillis())
                    val cachedConfig = if (age < CONFIG_REQUEST_INTERVAL && !isConfigValid) {
                        /**
                         * abs makes a timestamp in the future count as recent as well. For
                         * example, a record stored 10 minutes ago has an age of 600,000, which is
                         * below 2,700,000; if no valid config is set, it is reused without a
                         * request.
                         */
                        JsonUtils.fromJson(record.content, AppConfig::class.java)
                    } else {
                        // When a valid config is already set, the stored record is ignored and a
                        // fresh request is made.
                        null
                    }
                    if (cachedConfig != null && cachedConfig.hasData()) {
                        cachedConfig.fromCache = true
                        scope.launch(Dispatchers.Main) {
                            setConfigValue(cachedConfig)
                        }
                        logger.info(EncodedStrings.cacheLoadedMessage())
                    } else {
                        launchRefresh()
                    }
                }
            )
        }
    }

    /**
     * Loads the cached config and starts the config refresh worker ([com.tz.gg.appproxy.wk.OlCfgUpdateWork],
     * which reschedules itself).
     */
    fun startRealTimeUpdate() {
        loadCache()
        // Per the doc comment above, the scheduled worker keeps refreshing after this first run.
        WorkScheduler.scheduleOlCfgUpdate(1)
    }

    private fun launchRefresh() {
        // Runs on GlobalScope with its default dispatcher; fetchConfigSuspend switches to the main
        // thread itself.
        scope.launch {
            fetchConfigSuspend()
        }
    }

    private fun requestConfig(query: String) {
        var job: Job? = null
        // defer builds a new API call for each subscription rather than once when the chain is
        // assembled.
        val observable = Single.defer { api.fetchAppConfig(query) }.toObservable()
            .doOnSubscribe {
                StatsDispatcher.track(StringDecryptor.decrypt(byteArrayOf(), 205))
            }
            .map { response ->
                if (response.code != 200) {
                    // A non-200 code ends the stream through onError, which stamps lastUpdateTime
                    // and reports the error.
                    throw ApiResponseException(
                        EncodedStrings.httpErrorPrefix() + " " + response.code +
                                ByteDecoder.decode(byteArrayOf(), 118) + response.message,
                        response.code,
                        response.message
                    )
                }
                // Store the server marker of the accepted response
                job = scope.launch {
                    logger.debug(StringDecryptor.decrypt(byteArrayOf(), 249) + response.status + ")")
                    OnlinePersistence.setRespAt(0L)
                    OnlinePersistence.setRespStatus(response.status)
                }
                response.data!!
            }
            .doOnNext { appConfig ->
                if (ProxyController.isDebug()) {
                    logger.debug(appConfig.params.toString())
                }
                // Each received config is written to the store before it is delivered on the main
                // thread; only the success of the write is logged.
                val store = KeyValueStore.instance()
                val key = StringDecryptor.decrypt(byteArrayOf(), 122)
                store.put(key, appConfig).subscribeBy(onSuccess = {
                    logger.info(ByteDecoder.decode(byteArrayOf(), 84))
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs on completion, error or disposal, so the next update call is not treated as
                // still running.
                updateDisposable = null
            }
        updateDisposable = observable.subscribeBy(
            onError = { e ->
                lastUpdateLiveData.value = System.currentTimeMillis()
                StatsDispatcher.report(EncodedStrings.fetchErrorEvent(), ErrorMapper.errorToMap(e))
                logger.error(e, EncodedStrings.fetchErrorMessage())
            },
            onNext = { appConfig ->
                if (appConfig != null && appConfig.hasData()) {
                    scope.launch {
                        OnlinePersistence.setUpdateTime()
                    }
                    setConfigValue(appConfig)
                } else {
                    // Stamping the time lets observers of lastUpdateTime see that the attempt
                    // ended even though no config changed.
                    lastUpdateLiveData.value = System.currentTimeMillis()
                    scope.launch {
                        job?.join()
                        val marker = OnlinePersistence.getRespStatus()
                        logger.debug(ByteDecoder.decode(byteArrayOf(), 18) + marker + ")")
                        // Only when the stored status equals this value does the code reset to
                        // defaultConfig; any other status is reported and the current config is
                        // kept.
                        if (marker != ByteDecoder.decode(byteArrayOf(), 126)) {
                            StatsDispatcher.report(
                                StringDecryptor.decrypt(byteArrayOf(), 140),
                                ErrorMapper.toSingleEntryMap(ByteDecoder.decode(byteArrayOf(), 148))
                            )
                            return@launch
                        }
                        // Fall back to the built-in default config
                        withContext(Dispatchers.Main) {
                            setConfigValue(defaultConfig)
                        }
                        StatsDispatcher.report(
                            ByteDecoder.decode(byteArrayOf(), 110),
                            ErrorMapper.toSingleEntryMap(ByteDecoder.decode(byteArrayOf(), 66))
                        )
                    }
                }
            }
        )
    }

    internal suspend fun fetchConfigSuspend() {
        val params = RequestSigner.buildFullParams()
        // Requires AppProxy.appInfo to be set before a refresh; the app id and channel are added
        // to the common parameters before signing.
        val appInfo = AppProxy.appInfo!!

        params.add(ByteDecoder.decode(byteArrayOf(), 235) to appInfo.getAppId())
        params.add(ByteDecoder.decode(byteArrayOf(), 74) to appInfo.channel)

        val sign = RequestSigner.sign(params)

        // requestConfig runs on the main thread, the same thread on which its results and its
        // reset of updateDisposable are observed.
        withContext(Dispatchers.Main) {
            requestConfig(sign)
        }
    }

}
