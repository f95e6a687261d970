package com.dn.vi.ext.lottie

import com.airbnb.lottie.LottieComposition
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

typealias LottieAsset = LottieAnimationSpec

/** Loads the animation of [asset] ([RxLottieLoader]) and hands it over on the main thread. */
class LottieLoader(private val asset: LottieAsset) {
    fun load(transformer: ObservableTransformer<LottieComposition, LottieComposition>): Observable<LottieComposition> =
        RxLottieLoader(asset).observeOn(AndroidSchedulers.mainThread()).compose(transformer)
}
