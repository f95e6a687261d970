package com.dn.cxs.evnonex.weather.share.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.databinding.FragmentWeatherBinding
import com.evnonex.weather.widget.ForecastItem

/**
 * The share card: the current city's weather as the home shows it (fragment_share_weather).
 */
class ShareFragment(private val item: ForecastItem) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWeatherBinding.inflate(inflater, container, false)
        binding.setTitle(AppStore.locationCity().value?.data?.getShowLocationName())
        binding.setViewModel(item)
        return binding.root
    }
}
