/*
 * Creates view models by class for ViewModelProvider, building a fresh no-argument instance for
 * each of three known types and rejecting any other class.
 */
package com.dn.cxs.evnonex.weather.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dn.cxs.evnonex.weather.rcs.viewmodel.RcsWeatherViewModel

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried in order and isAssignableFrom also matches supertypes, so a request
        // for ViewModel itself gets a WeatherViewModel.
        val viewModel = when {
            modelClass.isAssignableFrom(WeatherViewModel::class.java) -> {
                WeatherViewModel()
            }
            modelClass.isAssignableFrom(RcsWeatherViewModel::class.java) -> {
                RcsWeatherViewModel()
            }
            modelClass.isAssignableFrom(DefaultViewModel::class.java) -> {
                DefaultViewModel()
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
        // Unchecked cast; the instance built by the matched branch is assignable to T.
        return viewModel as T
    }

}
