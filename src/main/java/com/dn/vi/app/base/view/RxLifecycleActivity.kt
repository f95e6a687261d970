package com.dn.vi.app.base.view

import io.reactivex.rxjava3.core.ObservableTransformer

/** An activity that ends the streams bound to it when it goes. */
interface RxLifecycleActivity {
    fun <T : Any> bindToLifecycle(): ObservableTransformer<T, T>
}
