/*
 * Empty WeatherViewModel subclass that gives this module its own type for activity-scoped lookup.
 */
package com.dn.defaultweather.viewmodel

import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel

class TqHomeViewModel : WeatherViewModel() {

}
