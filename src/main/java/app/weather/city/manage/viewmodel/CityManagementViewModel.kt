package app.weather.city.manage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vellafen.baselib.ui.base.BaseViewModel

/** The city management page's model: the cities themselves are kept by CityManager. */
class CityManagementViewModel : BaseViewModel()

class CityManagementViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CityManagementViewModel() as T
}
