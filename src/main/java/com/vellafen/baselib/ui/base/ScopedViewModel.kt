/*
 * Extends BaseViewModel with its own exit and loading LiveData and holds the viewModelScope.
 */
package com.vellafen.baselib.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vellafen.baselib.entity.LoadingState
import kotlinx.coroutines.CoroutineScope

/**
 * 带有 CoroutineScope 的ViewModel
 */
abstract class ScopedViewModel : BaseViewModel() {
    val exitFlag = MutableLiveData<Boolean>()
    val loadingEvents: MutableLiveData<LoadingState> =
        MutableLiveData()

    /**
     * viewModelScope is fetched on first access and kept from then on.
     */
    private val scope: CoroutineScope by lazy {
        this.viewModelScope
    }
}
