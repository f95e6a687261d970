/*
 * Binds one city row. bindData sets a title from the district and name, plus the selected state.
 * loadWeather then subscribes to two WeatherManager streams keyed by adCode: one gives the
 * condition icon and the other the hourly temperature range. Both subscriptions sit in the
 * holder's CompositeDisposable, which each bind clears.
 */
package com.dn.cxs.evnonex.weather.ui.city.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dn.cxs.evnonex.base.manager.WeatherManager
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.network.entity.weather.CurrentWeather
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherData
import com.evnonex.weather.R
import com.dn.cxs.evnonex.weather.databinding.WeatherCardBinding2
import com.evnonex.weather.widget.WeatherFormatter
import com.evnonex.weather.widget.WeatherIconResolver
import com.dn.vi.app.cm.log.Logger
import com.vellafen.baselib.ui.base.BaseBindingAdapter
import com.vellafen.openlib.startup.setDebouncedClickFunction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class CityViewBinder : BaseBindingAdapter<CityInfo>() {

    private inner class CityViewHolder(
        itemView: View
    ) : BindingViewHolder<CityInfo, WeatherCardBinding2>(itemView) {
        private val weatherRequests = CompositeDisposable()
        init {
            itemView.setDebouncedClickFunction {
                onItemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as CityInfo
                )
            }
            itemView.setOnLongClickListener {
                onItemLongClickListener?.onItemLongClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as CityInfo
                ) ?: true
            }
        }

        // Fills the weather icon and the temperature range from the cached weather of the city
        private fun loadWeather(cityInfo: CityInfo) {

            Logger.d("-----cityInfo--" + cityInfo)

            // Must run before the new subscriptions. Otherwise callbacks for the city this
            // recycled row showed before could still overwrite its icon or temperature.
            weatherRequests.clear()
            val adCode = cityInfo.adCode
            // Results are observed on the main thread because the callbacks write to views.
            // Records with an empty key or an empty value are ignored and leave the row as it was.
            WeatherManager.getRealTimeWeather(adCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { cacheRecord ->
                    if (cacheRecord.key.isNotEmpty() && !cacheRecord.value
                            .isNullOrEmpty()
                    ) {

                        // A null result from this conversion skips the update, so the icon and
                        // temperature views keep their previous visibility.
                        val currentWeather = oo00Oo0o.oO00oOo0.oO00oOo0.oO00oOo0.Oooo00o(
                            cacheRecord.value,
                            CurrentWeather::class.java
                        )
                        currentWeather?.let {
                            // The temperature view is made visible here, in the realtime callback,
                            // not in the hourly callback that fills its text.
                            mBinding.weatherIcon.visibility = View.VISIBLE
                            mBinding.temperature.visibility = View.VISIBLE
                            val iconResId: Int = WeatherIconResolver.resolveIcon(it.skycon)
                            mBinding.weatherIcon.setImageResource(iconResId)
                        }
                    }
                }).addTo(weatherRequests)
            WeatherManager.getHourlyWeather(cityInfo.adCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { cacheRecord ->
                    if (cacheRecord.key.isNotEmpty() && !cacheRecord.value
                            .isNullOrEmpty()
                    ) {
                        val weatherData = oo00Oo0o.oO00oOo0.oO00oOo0.oO00oOo0.Oooo00o(
                            cacheRecord.value,
                            WeatherData::class.java
                        )
                        weatherData?.let {
                            // Each hourly temperature value is converted to Int and passed to
                            // WeatherFormatter.minMaxOf. If it returns (18, 25), the text becomes
                            // "18~25°".
                            val temperatureRange =
                                it.temperature?.map { item -> item.value?.toInt()!! }
                                    ?.let { temps -> WeatherFormatter.minMaxOf(temps) }
                            mBinding.temperature.text =
                                "${temperatureRange?.first}~${temperatureRange?.second}°"
                        }
                    }
                }).addTo(weatherRequests)
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(item: CityInfo) {

            val districtName = item.formatDistrict
            val name = item.name

            var title = ""
            // A null or empty district gives just the name. Otherwise the district and name are
            // joined with a space, so "Haidian" and "Beijing" give "Haidian Beijing".
            if (districtName.isNullOrEmpty()) {
                title = name
            } else {
                title = "$districtName $name"
            }

            mBinding.cityName.text = title
            // Sets the activated state from isSelected, which state-dependent drawables in the row
            // layout can use to mark the selected city.
            mBinding.rootView.isActivated = item.isSelected

            // The title is set right away, while the icon and temperature are filled in later by
            // the weather callbacks.
            loadWeather(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView =
            inflater.inflate(R.layout.city_item, parent, false)
        return CityViewHolder(itemView)
    }
}
