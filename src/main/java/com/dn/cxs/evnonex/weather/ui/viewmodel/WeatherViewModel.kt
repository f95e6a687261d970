package com.dn.cxs.evnonex.weather.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.dn.cxs.evnonex.base.proxy.DataStoreProvider
import com.dn.cxs.evnonex.base.network.repository.imp.RepositoryConfig
import com.dn.cxs.evnonex.base.network.repository.imp.WeatherRepositoryImp
import com.evnonex.weather.widget.ForecastItem
import com.evnonex.weather.widget.SummaryHolder
import com.evnonex.weather.widget.WidgetWeatherMapper
import com.dn.cxs.evnonex.weather.work.WeatherWorkScheduler
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.base.data.ValueHolder
import com.dn.vi.app.cm.log.LogConfig
import com.dn.vi.app.cm.log.Logger
import com.vellafen.baselib.ui.base.BaseViewModel

class WeatherViewModel : BaseViewModel() {
    private val repository = WidgetWeatherMapper()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Float>(1f)
        RepositoryConfig.initialize()
        WeatherRepositoryImp.getInstance()
        MutableLiveData<Any>()
    }

    /**
     * Kept lazy because it reads and subscribes to weatherInfo, which is declared further down and
     * would still be null if this ran during construction.
     */
    private val weatherUiStateLazy = lazy {
        val mediator = MediatorLiveData<ForecastItem?>()
        // Rebuilds the current weather item whenever the current or hourly data changes
        val updateState = Observer<Any?> {
            // Only a successful current result is used; a loading or failed one clears the item to
            // null.
            val weatherData = DataStoreProvider.currentWeather.value?.takeIf { it.isSuccess }?.let { it.value!! }
            if (weatherData == null) {
                mediator.value = null
                return@Observer
            }
            val baseCurrent = repository.toCurrentWeather(weatherData)
            val summaryHolder = weatherInfo.value
            if (summaryHolder == null) {
                // Without an hourly summary the current item is published as is, without calling
                // build().
                mediator.value = baseCurrent
                return@Observer
            }
            baseCurrent.summary = summaryHolder.summary
            mediator.value = baseCurrent.build()
        }
        mediator.addSource(DataStoreProvider.currentWeather, updateState)
        mediator.addSource(weatherInfo, updateState)
        mediator
    }

    init {
        MutableLiveData<Any>()
        Transformations.map(DataStoreProvider.dailyForecast) { holder ->
            if (holder.isSuccess) {
                repository.buildDailyBundle(holder.value!!)
            } else null
        }
        MutableLiveData<Any>()
    }

    /**
     * A failed or loading hourly result maps to null, which the current item treats as having no
     * summary.
     */
    val weatherInfo: LiveData<SummaryHolder?> = Transformations.map(DataStoreProvider.hourlyWeather) { holder ->
        if (holder.isSuccess) {
            repository.buildHourlyBundle(holder.value!!)
        } else null
    }

    private val compositeStateLazy = lazy { buildCompositeState() }

    // Combines the current, hourly and daily results into a single state
    private fun buildCompositeState(): LiveData<ValueHolder<Any>> {
        val mediator = MediatorLiveData<ValueHolder<Any>>()
        // These are placeholders only; every callback overwrites all three slots before counting.
        val holders = Array<ValueHolder<*>>(3) { ValueHolder.Error<Any>("") }
        val observer = Observer<ValueHolder<*>> {
            // A source that has no value yet counts as an error.
            val current: ValueHolder<*> = DataStoreProvider.currentWeather.value ?: ValueHolder.Error<Any>("real")
            val hourly: ValueHolder<*> = DataStoreProvider.hourlyWeather.value ?: ValueHolder.Error<Any>("hour")
            val days: ValueHolder<*> = DataStoreProvider.dailyForecast.value ?: ValueHolder.Error<Any>("days")
            holders[0] = current
            holders[1] = hourly
            holders[2] = days
            var success = 0
            var error = 0
            var loading = 0
            for (holder in holders) {
                if (holder.isSuccess) {
                    success++
                } else if (holder.isError) {
                    error++
                } else if (holder.isLoading) {
                    loading++
                }
            }
            // The level check skips building the message when it would not be logged.
            if (LogConfig.isLoggable(1)) {
                Logger.debug("composite state ($success, $error, $loading)")
            }
            // Success needs all three results, and loading outranks error, so one error plus one
            // loading gives Loading(1).
            if (success == holders.size) {
                mediator.value = ValueHolder.Success<Any>(success)
                // Work is scheduled again on every all-success emission.
                WeatherWorkScheduler.schedule(AppContext.getContext(), 3L)
            } else if (loading > 0) {
                mediator.value = ValueHolder.Loading<Any>(loading)
            } else {
                mediator.value = ValueHolder.Error<Any>("composite error", error)
            }
        }
        mediator.addSource(DataStoreProvider.currentWeather, observer)
        mediator.addSource(DataStoreProvider.hourlyWeather, observer)
        mediator.addSource(DataStoreProvider.dailyForecast, observer)
        return mediator
    }
}
