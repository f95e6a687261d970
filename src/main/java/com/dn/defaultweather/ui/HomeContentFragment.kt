/*
 * Builds the home content screen by stacking child fragments into the binding's fragmentHolder
 * during initView. The order of the add calls is the on-screen order. The view model comes from
 * the activity scope, so this fragment and TqHomeFragment work on the same TqHomeViewModel
 * instance.
 */
package com.dn.defaultweather.ui

import androidx.lifecycle.ViewModelProvider
import com.dn.cxs.evnonex.weather.ui.home.view.fragment.Weather24HourFragment
import com.dn.cxs.evnonex.weather.ui.home.view.fragment.WeatherAdFragment
import com.dn.cxs.evnonex.weather.ui.home.view.fragment.WeatherFuture15V2DayFragment
import com.dn.cxs.evnonex.weather.ui.home.view.fragment.WeatherLifeFragment
import com.dn.defaultweather.LayoutIds
import com.dn.defaultweather.databinding.HomeBinding
import com.dn.defaultweather.viewmodel.TqHomeViewModel
import com.vellafen.baselib.ui.base.BaseBindingFragment
import org.jetbrains.anko.backgroundColor

//主页信息显示
class HomeContentFragment : BaseBindingFragment<HomeBinding, TqHomeViewModel>() {
    override fun initData() {
    }


    override fun initView() {

        // Sets the root background to colour 0, which is fully transparent, so whatever lies
        // behind this fragment shows through; a null root is skipped.
        root?.let { it.backgroundColor = 0 }

        addChildFragments()
    }

    private fun addChildFragments() {
        // Two separate WeatherAdFragment instances are created because a single fragment instance
        // cannot be added twice.
        val binding = mBinding

        binding.fragmentHolder.addFragment(getChildFragmentManager(), DefaultTqRealItemFragment())
        binding.fragmentHolder.addFragment(getChildFragmentManager(), Weather24HourFragment())//24小时天气
        binding.fragmentHolder.addFragment(getChildFragmentManager(), WeatherAdFragment())//广告

        binding.fragmentHolder.addFragment(getChildFragmentManager(), WeatherFuture15V2DayFragment())//15日预测
        binding.fragmentHolder.addFragment(getChildFragmentManager(), WeatherAdFragment())//广告
        binding.fragmentHolder.addFragment(getChildFragmentManager(), WeatherLifeFragment())//生活指数

    }

    override val layoutId: Int get() {
        return  LayoutIds.layoutFragmentTqContent
    }

    /**
     * The getter is re-run on every access, but the activity-scoped provider returns the instance
     * it has already cached, so repeated reads do not create new view models.
     */
    override val viewModel: TqHomeViewModel get() {

        return ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(TqHomeViewModel::class.java)
    }
}
