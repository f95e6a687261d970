package com.tz.lock.empty

import androidx.lifecycle.MutableLiveData

object EmptyStateHolder {

    private val stateLiveData = MutableLiveData<NewsState>()

    fun getState(): MutableLiveData<NewsState> = stateLiveData

    fun reset() {
        stateLiveData.postValue(NewsState.EMPTY)
    }

    // Only replaces a state that is still unset or EMPTY
    fun updateState(state: NewsState) {
        if (stateLiveData.value == null || stateLiveData.value == NewsState.EMPTY) {
            stateLiveData.postValue(state)
        }
    }

}
