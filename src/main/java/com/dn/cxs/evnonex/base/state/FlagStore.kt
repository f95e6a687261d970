package com.dn.cxs.evnonex.base.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A flag that one page sets and others observe (e.g. "a city was chosen"). */
class FlagStore<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /** Observes the flag while [owner] is active; [sticky]: the value it holds now too, else only the values set later. */
    fun observe(sticky: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if (sticky) return observe(owner, observer)
        var skip = value != null
        observe(owner) { if (skip) skip = false else observer.onChanged(it) }
    }
}
