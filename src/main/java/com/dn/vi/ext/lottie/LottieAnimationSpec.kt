package com.dn.vi.ext.lottie

/** A Lottie animation in the app's assets, and the asset folder of its images ("" for none). */
data class LottieAnimationSpec(val assetName: String, val imageFolder: String)
