/*
 * Home fragment registered with ARouter under the given path. It supplies HomeContentFragment as
 * its content, sets a drawable background after the base layout is set up, and uses the
 * activity-scoped TqHomeViewModel as its WeatherViewModel.
 */
package com.dn.defaultweather.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.cxs.evnonex.weather.databinding.CoverScrollBinding
import com.dn.cxs.evnonex.weather.home.abs.AbsHomeFragment
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel
import com.dn.defaultweather.DrawableIds
import com.dn.defaultweather.viewmodel.TqHomeViewModel

@Route(path = "/composeWeather/home/fragment")
class TqHomeFragment : AbsHomeFragment<CoverScrollBinding>() {

    override fun initLayout() {
        super.initLayout()
        setBackgroundRes(DrawableIds.drawableIdOne)
        // Every change of playing, whether true, false or null, scrolls the view back to the top;
        // tying the observer to viewLifecycleOwner removes it when the view is destroyed.
        viewModel.playing.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                binding.scrollView.scrollToTopWithTime()
            }
        })
    }

    override fun createContentFragment(): Fragment {
        return HomeContentFragment()
    }

    /**
     * Uses the same activity scope and class as HomeContentFragment, so both fragments share one
     * instance.
     */
    override fun createViewModel(): WeatherViewModel {
        return ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(TqHomeViewModel::class.java)

    }
}
