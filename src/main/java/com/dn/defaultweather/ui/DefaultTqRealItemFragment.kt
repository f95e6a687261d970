package com.dn.defaultweather.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dn.defaultweather.LayoutIds
import com.dn.defaultweather.databinding.TqItemWeatherNowBinding
import com.dn.defaultweather.icon.WeatherIconBinder
import com.dn.defaultweather.viewmodel.TqHomeViewModel
import com.evnonex.weather.widget.ForecastItem
import com.vellafen.baselib.ui.base.BaseBindingFragment

/** The home's first card: the current weather of the current city (temperature, sky and its icon). */
class DefaultTqRealItemFragment : BaseBindingFragment<TqItemWeatherNowBinding, TqHomeViewModel>() {

    override val layoutId: Int
        get() = LayoutIds.layoutTqItemWeatherNow

    // The activity's view model, the one TqHomeFragment and HomeContentFragment share.
    override val viewModel: TqHomeViewModel
        get() = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(TqHomeViewModel::class.java)

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initObserver() {
        super.initObserver()
        mModel.realtimeWeather.observe(viewLifecycleOwner, Observer<ForecastItem?> { item ->
            // No weather yet (or an error): the card keeps what it shows.
            item ?: return@Observer
            mBinding.temperature.text = "${item.temperature}°"
            mBinding.weatherName.text = item.weatherName
            WeatherIconBinder.bindWeatherIconBig(mBinding.weatherIcon, item)
        })
    }
}
