package com.dn.cxs.evnonex.base.state

import androidx.lifecycle.MutableLiveData

/** A flag that one page sets and others observe (e.g. "a city was chosen"). */
class FlagStore<T> : MutableLiveData<T>()
