/*
 * Shows forecast items in a horizontal list. The view model shared with the activity publishes
 * realtimeWeather, and the items of each non-null value are handed to the adapter. This
 * HomeViewModel is the class from the viewmodel.home package, not the WeatherViewModel aliased
 * under that name in the sibling fragments.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnonex.weather.ResourceIdsBatchC
import com.dn.cxs.evnonex.weather.databinding.RecyclerBinding
import com.dn.cxs.evnonex.weather.ui.home.view.forecast.HourlyForecastAdapter
import com.dn.cxs.evnonex.weather.viewmodel.home.HomeViewModel
import com.evnonex.weather.widget.WeatherDisplayWrap
import com.vellafen.baselib.ui.base.BaseBindingFragment

/**
 * @Description:    未来15天
 * @formatter:on
 */
class WeatherFuture15DayFragment : BaseBindingFragment<RecyclerBinding, HomeViewModel>() {
    /**
     * Created on first access and kept for the fragment's lifetime, so the same adapter is
     * reattached when the view is recreated.
     */
    private val adapter by lazy {
        HourlyForecastAdapter(
            ResourceIdsBatchC.itemHourlyForecast
        )
    }

    override val layoutId: Int
        get() = ResourceIdsBatchC.layoutWeather15Day

    override val viewModel: HomeViewModel
        get() = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

    override fun initView() {
        mBinding.dayList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.dayList.adapter = adapter
    }

    override fun initData() {
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so delivery stops once the view is destroyed; null values
        // are skipped.
        mModel.realtimeWeather.observe(viewLifecycleOwner) {
            it?.let { adapter.o0o0O00(it.items as MutableList<WeatherDisplayWrap>) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
