package com.dn.cxs.evnonex.weather.rcs.viewmodel

import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel

/** The weather view model under the name ViewModelFactory also creates it by. */
class RcsWeatherViewModel : WeatherViewModel()
