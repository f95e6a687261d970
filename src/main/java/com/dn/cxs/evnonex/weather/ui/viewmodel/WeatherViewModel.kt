/*
 * WeatherViewModel turns the weather results held by DataStoreProvider into display items for the
 * weather page, and fetches fresh results into them. loadWeather starts three requests at once.
 * Each one marks its LiveData Loading, saves its result to a store on the io thread, and then
 * posts Success or Error on the main thread. The derived LiveData recompute from those holders
 * whenever they change, and weatherState folds all three into a single status. loadDisposables
 * ties the requests in flight to the latest load and to the ViewModel's lifetime.
 */
package com.dn.cxs.evnonex.weather.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.dn.cxs.evnonex.base.client.WeatherApiHolder
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.DataStoreProvider
import com.dn.cxs.evnonex.base.network.repository.imp.WeatherRepositoryImp
import com.dn.cxs.evnonex.weather.scroll.Scroll
import com.evnonex.weather.widget.DailyWeatherHolder
import com.evnonex.weather.widget.ForecastItem
import com.evnonex.weather.widget.ScrollMode
import com.evnonex.weather.widget.SummaryHolder
import com.evnonex.weather.widget.WeatherDisplayWrap
import com.evnonex.weather.widget.WidgetWeatherMapper
import com.dn.cxs.evnonex.weather.work.WeatherWorkScheduler
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.base.data.ValueHolder
import com.dn.vi.app.cm.log.Logger
import com.vellafen.baselib.ui.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

open class WeatherViewModel : BaseViewModel() {
    /**
     * Every derived LiveData below calls this to turn a stored service result into display items.
     */
    private val repository = WidgetWeatherMapper()
    /**
     * Holds only the subscriptions of the latest loadWeather call, so clearing it drops replies
     * that have not arrived yet.
     */
    private val loadDisposables = CompositeDisposable()

    /** The page's scroll: how far the header is faded in, and whether the news cover is up. */
    val tabState = MutableLiveData<Scroll>()
    val scrollMode = MutableLiveData<ScrollMode>()
    private val scrollToTop = MutableLiveData<Boolean>()
    val playing = MutableLiveData<Boolean>()
    val loadingState2 = MutableLiveData<Boolean>()

    init {
        WeatherRepositoryImp.getInstance()
    }

    /**
     * Lazy so the mediator is built on the first read of realtimeWeather; by then weatherInfo,
     * which is declared further down, has been initialized.
     */
    private val weatherUiStateLazy = lazy {
        val mediator = MediatorLiveData<ForecastItem?>()
        // Rebuilds the current weather item whenever the current or hourly data changes
        val updateState = Observer<Any?> {
            // Only a successful current result counts: a Loading, an Error or a missing value
            // publishes null.
            val weatherData = DataStoreProvider.currentWeather.value?.takeIf { it.isSuccess() }?.let { it.data!! }
            if (weatherData == null) {
                mediator.value = null
                return@Observer
            }
            val baseCurrent = repository.toCurrentWeather(weatherData)
            // The hourly summary is optional, so the current item is still published without one.
            val summaryHolder = weatherInfo.value
            if (summaryHolder == null) {
                mediator.value = baseCurrent
                return@Observer
            }
            baseCurrent.summary = summaryHolder.getSummary()
            mediator.value = baseCurrent
        }
        // Both sources run the same observer, and it rereads both latest values, so the order in
        // which they arrive does not matter.
        mediator.addSource(DataStoreProvider.currentWeather, updateState)
        mediator.addSource(weatherInfo, updateState)
        mediator
    }

    /** The current weather with the hourly summary: what the header and the share card show. */
    val realtimeWeather: LiveData<ForecastItem?> by weatherUiStateLazy

    /** The days of the forecast; the first is today, with its life indexes. */
    val currentWeatherData: LiveData<DailyWeatherHolder?> = DataStoreProvider.dailyForecast.map { holder ->
        if (holder.isSuccess()) {
            repository.buildDailyBundle(holder.data!!)
        } else null
    }

    /**
     * Reads the same daily source as currentWeatherData, so both recompute on every daily update.
     */
    val dailyForecastData: LiveData<List<WeatherDisplayWrap>?> = DataStoreProvider.dailyForecast.map { holder ->
        if (holder.isSuccess()) repository.toDailyList(holder.data!!) else null
    }

    /**
     * Null unless the hourly result succeeded; realtimeWeather observes this to attach the
     * summary.
     */
    val weatherInfo: LiveData<SummaryHolder?> = DataStoreProvider.hourlyWeather.map { holder ->
        if (holder.isSuccess()) {
            repository.buildHourlyBundle(holder.data!!)
        } else null
    }

    private val compositeStateLazy = lazy { buildCompositeState() }

    // Combines the current, hourly and daily results into a single state
    private fun buildCompositeState(): LiveData<ValueHolder<Any>> {
        val mediator = MediatorLiveData<ValueHolder<Any>>()
        // Reused on every callback; these first Error entries are always overwritten before they
        // are counted.
        val holders = Array<ValueHolder<*>>(3) { ValueHolder.Error<Any>("") }
        val observer = Observer<ValueHolder<*>> {
            // A store that has no value yet counts as an Error. With only current loaded, the
            // counts are (1, 2, 0), which gives Error "composite error 2".
            val current: ValueHolder<*> = DataStoreProvider.currentWeather.value ?: ValueHolder.Error<Any>("real")
            val hourly: ValueHolder<*> = DataStoreProvider.hourlyWeather.value ?: ValueHolder.Error<Any>("hour")
            val days: ValueHolder<*> = DataStoreProvider.dailyForecast.value ?: ValueHolder.Error<Any>("days")
            holders[0] = current
            holders[1] = hourly
            holders[2] = days
            var success = 0
            var error = 0
            var loading = 0
            // A holder that is neither success, failed nor loading is counted in no bucket.
            for (holder in holders) {
                if (holder.isSuccess()) {
                    success++
                } else if (holder.isFailed()) {
                    error++
                } else if (holder.isLoading()) {
                    loading++
                }
            }
            Logger.log("composite state ($success, $error, $loading)")
            // Success needs all three to succeed. Loading outranks errors: counts of (1, 1, 1)
            // give Loading(1).
            if (success == holders.size) {
                mediator.value = ValueHolder.Success<Any>(success)
                // Runs on every update that finds all three successful, not only the first one.
                WeatherWorkScheduler.schedule(AppContext.getContext(), 3L)
            } else if (loading > 0) {
                mediator.value = ValueHolder.Loading<Any>(loading)
            } else {
                mediator.value = ValueHolder.Error<Any>("composite error $error")
            }
        }
        mediator.addSource(DataStoreProvider.currentWeather, observer)
        mediator.addSource(DataStoreProvider.hourlyWeather, observer)
        mediator.addSource(DataStoreProvider.dailyForecast, observer)
        return mediator
    }

    /**
     * The first call creates the mediator, and later calls return the same instance.
     */
    fun weatherState(): LiveData<ValueHolder<Any>> = compositeStateLazy.value

    fun scrollToTopEvent(): MutableLiveData<Boolean> = scrollToTop

    fun scrollState(): MutableLiveData<Scroll> = tabState

    fun scrollMode(): MutableLiveData<ScrollMode> = scrollMode

    /** Loads the city's current, hourly and daily weather from the weather service; the stores keep what came. */
    fun loadWeather(city: CityInfo) {
        // Disposes the previous city's requests, so a slow old reply cannot overwrite the new
        // city's data.
        loadDisposables.clear()
        val api = WeatherApiHolder.weatherApi
        load(DataStoreProvider.currentWeather, DataStoreProvider.getCurrentWeatherStore(),
            api.getRealtime(city.lng, city.lat).map { it.result!!.realtime!! })
        load(DataStoreProvider.hourlyWeather, DataStoreProvider.getWeatherStore(),
            api.getHourly(city.lng, city.lat).map { it.result!!.hourly!! })
        load(DataStoreProvider.dailyForecast, DataStoreProvider.getForecastStore(),
            api.getDaily(city.lng, city.lat).map { it.result!!.daily!! })
    }

    /** No city could be located: there is no weather to show. */
    fun onLocationFailed() {
        // Only the current holder is set, which makes realtimeWeather null and drops weatherState
        // to Error unless another load is still Loading.
        DataStoreProvider.currentWeather.value = ValueHolder.Error("location failed")
    }

    private fun <T : Any> load(live: MutableLiveData<ValueHolder<T>>, store: DataStoreProvider.Store<T>, source: Observable<T>) {
        // setValue must run on the main thread, so loadWeather has to be called from it.
        live.value = ValueHolder.Loading()
        // The store is written on the io thread before the switch, so the saved data is in place
        // before Success is posted; a null error message becomes an empty string.
        source.subscribeOn(Schedulers.io()).doOnNext { store.save(it) }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ live.value = ValueHolder.Success(it) }, { live.value = ValueHolder.Error(it.message.orEmpty(), it) })
            .let { loadDisposables.add(it) }
    }

    override fun onCleared() {
        // Disposed before super, so no callback can set a LiveData after the ViewModel is cleared.
        loadDisposables.clear()
        super.onCleared()
    }
}
