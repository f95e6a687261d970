/*
 * Binds the header row of the city list, which shows either a located city with its weather or,
 * when no location name is present, a locate prompt with a placeholder icon. Every bind first
 * cancels the holder's pending weather requests. For a located city it then starts two requests on
 * the main thread: a realtime one that sets the icon and an hourly one that sets the temperature
 * range. Taps and long presses pass the item at the row's current position to the adapter's
 * listeners.
 */
package com.dn.cxs.evnonex.weather.ui.city.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dn.cxs.evnonex.base.manager.WeatherManager
import com.dn.cxs.evnonex.base.network.entity.weather.CurrentWeather
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherData
import com.evnonex.weather.R
import com.dn.cxs.evnonex.weather.databinding.ImageTextBinding
import com.evnonex.weather.widget.WeatherFormatter
import com.evnonex.weather.widget.WeatherIconResolver
import com.dn.vi.app.cm.logging.log
import com.github.forjrking.drawable.loadImage
import com.vellafen.baselib.ui.base.BaseBindingAdapter
import com.vellafen.openlib.startup.setDebouncedClickFunction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import jsonkit.util.ext.convert.fromJson
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding

/**
 * Adapter for CityHeaderBean rows; each view holder is built from the city_header_item layout.
 */
class CityHeaderViewBinder2 : BaseBindingAdapter<CityHeaderBean>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView = inflater.inflate(R.layout.city_header_item, parent, false)
        return CityHeaderViewHolder(layoutView)
    }

    private inner class CityHeaderViewHolder(itemView: View) : BindingViewHolder<CityHeaderBean, ImageTextBinding>(itemView) {
        /**
         * Holds the subscriptions loadWeather starts for the bound item; bindData clears it so a
         * recycled holder does not receive results for a previous city.
         */
        private val weatherDisposables = CompositeDisposable()
        init {
            val rootLayout = mBinding.rootView
            // Registered once per holder; the item is read from adapter.data at layoutPosition
            // when the click happens, so it is whatever the row shows at that moment.
            rootLayout.setDebouncedClickFunction {
                onItemClickListener?.run {
                    val pos = layoutPosition
                    val item = adapter.data[pos] as CityHeaderBean
                    onItemClick(it, pos, item)
                }
            }
        }

        /**
         * Starts two independent requests keyed by the city's adCode; the logged lat/lng are not
         * used in them. Results are observed on the main thread because they write to the
         * binding's views.
         */
        private fun loadWeather(cityHeader: CityHeaderBean){
            log("------itemheader--->${cityHeader.cityInfo.lat}----${cityHeader.cityInfo.lng}")
            weatherDisposables.add(WeatherManager.getRealTimeWeather( cityHeader.cityInfo.adCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Emissions with an empty key or an empty or null value are ignored, as are
                    // payloads fromJson cannot turn into CurrentWeather; the views then keep their
                    // previous state.
                    if(it.key.isNotEmpty() && !it.value.isNullOrEmpty()){
                        fromJson(it.value, CurrentWeather::class.java)?.let { realtimeResult ->
                            mBinding.temperature.visibility = View.VISIBLE
                            mBinding.weatherIcon.visibility = View.VISIBLE
                            val iconRes = WeatherIconResolver.resolve(realtimeResult.skycon)
                            mBinding.weatherIcon.setImageResource(iconRes)
                        }
                    }
                })
            weatherDisposables.add(WeatherManager.getHourlyWeather(cityHeader.cityInfo.adCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if(it.key.isNotEmpty() && !it.value.isNullOrEmpty()){
                        fromJson(it.value, WeatherData::class.java)?.let { weatherResult ->
                            //temperature 温差
                            val temperature = weatherResult.temperature?.map { it.value!!.toFloat().toInt() }
                            // Each value is parsed as a float and truncated toward zero, so "23.7"
                            // becomes 23 and "-2.5" becomes -2; the resulting pair is written as
                            // first~second plus a degree sign, e.g. 18~26°.
                            val min = temperature?.let { WeatherFormatter.minMaxOf(it) }
                            mBinding.temperature.text = "${min?.first}~${min?.second}" + '\u00B0'
                        }
                    }
                })
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(t: CityHeaderBean) {
            log("item----$t")
            // clear rather than dispose keeps the container usable for the subscriptions
            // loadWeather adds below.
            weatherDisposables.clear()
            if(t.cityInfo.showLocationName.isNotEmpty()){
                mBinding.cityName.text = t.cityInfo.showLocationName
                // A non-empty formatAddress takes precedence over showLocationName for the
                // displayed name.
                if(t.cityInfo.formatAddress.isNotEmpty()){
                    mBinding.cityName.text = t.cityInfo.formatAddress
                }
                else{
                    mBinding.cityName.text = t.cityInfo.showLocationName
                }
                // The icon padding is 0 dp for weather icons and 5 dp for the placeholder; it is
                // set on every bind because holders are reused between both states.
                mBinding.weatherIcon.padding = mBinding.weatherIcon.context.dip(0)
                loadWeather(t)
                mBinding.cityNameLocating.visibility = View.VISIBLE
            }
            else{
                mBinding.cityName.text = "立即定位"
                mBinding.cityNameLocating.visibility = View.GONE
                mBinding.weatherIcon.padding = mBinding.weatherIcon.context.dip(5)
                val holder = ContextCompat.getDrawable(mBinding.weatherIcon.context, R.drawable.placeholderIcon)
                mBinding.weatherIcon.loadImage(holder!!)
            }
            // The long-press listener is replaced on every bind and always returns true, consuming
            // the press even when no listener is set or the holder has no position.
            mBinding.rootView.setOnLongClickListener { v ->
                if(adapterPosition!= RecyclerView.NO_POSITION){
                    onItemLongClickListener?.run {
                        val pos = layoutPosition
                        val item = adapter.data[pos] as CityHeaderBean
                        onItemLongClick(v!!, pos, item)
                    }
                }
                true
            }
        }
    }
}
