package com.tz.lock.empty

import androidx.lifecycle.MutableLiveData

object EmptyStateHolder {

    private val stateLiveData = MutableLiveData<NewsState>()

    // The state last set; the posted value reaches the live data later, on the main thread
    private var latest: NewsState? = null

    fun getState(): MutableLiveData<NewsState> = stateLiveData

    @Synchronized
    fun reset() {
        latest = NewsState.EMPTY
        stateLiveData.postValue(NewsState.EMPTY)
    }

    // Only replaces a state that is still unset or EMPTY
    @Synchronized
    fun updateState(state: NewsState) {
        if (latest == null || latest == NewsState.EMPTY) {
            latest = state
            stateLiveData.postValue(state)
        }
    }

}
