package com.dn.vi.app.cm.live

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that always holds a value.
 */
class LiveValue<T>(value: T) : MutableLiveData<T>(value)
