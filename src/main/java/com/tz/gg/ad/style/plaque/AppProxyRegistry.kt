package com.tz.gg.ad.style.plaque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the step ads' view model. */
class AppProxyRegistry : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PlaqueViewModel() as T
}
