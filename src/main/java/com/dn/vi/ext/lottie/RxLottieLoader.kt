package com.dn.vi.ext.lottie

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.dn.vi.app.base.context.AppContextHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

/** Parses the animation of [spec] from the assets off the main thread; emits it, or the parse error. */
class RxLottieLoader(private val spec: LottieAnimationSpec) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        fromCallable {
            val result = LottieCompositionFactory.fromAssetSync(AppContextHolder.getContext(), spec.assetName)
            result.value ?: throw result.exception ?: IllegalStateException(spec.assetName)
        }.subscribeOn(Schedulers.io()).subscribe(observer)
    }
}
