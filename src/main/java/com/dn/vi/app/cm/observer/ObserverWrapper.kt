package com.dn.vi.app.cm.observer

import androidx.lifecycle.Observer

/** An observer that hands each value on to the observer it wraps. */
class ObserverWrapper<T>(private val observer: Observer<T>) : Observer<T> {

    override fun onChanged(value: T) = observer.onChanged(value)
}
