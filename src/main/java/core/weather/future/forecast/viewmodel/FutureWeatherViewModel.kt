package core.weather.future.forecast.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mc.tts.widget.WidgetConfig
import com.mc.tts.widget.WidgetData

/** The 15-day page's state: its widget setup and data, and whether it is loading. */
class FutureWeatherViewModel : ViewModel() {
    val widgetConfig = MutableLiveData<WidgetConfig>()
    val widgetData = MutableLiveData<WidgetData>()
    val loadingState = MutableLiveData<Boolean>()
}

class FutureWeatherViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FutureWeatherViewModel() as T
}
