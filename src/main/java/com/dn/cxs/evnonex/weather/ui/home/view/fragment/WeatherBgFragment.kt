/*
 * Switches the home screen background between looping Lottie animations and static images
 * according to a WeatherDisplayWrap's weather code. Codes are grouped into six categories. The
 * view's tag records the category last applied, so repeated updates in the same category leave the
 * view untouched. The view model is shared with the activity, as in the other home fragments.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.evnonex.weather.ResourceIdsBatchC
import com.evnonex.weather.ResourceIdsPrimary
import com.dn.cxs.evnonex.weather.databinding.LottieBinding
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel as HomeViewModel
import com.evnonex.weather.widget.WeatherDisplayWrap
import com.vellafen.baselib.ui.base.BaseBindingFragment

/**
 * @Description:    背景变化
 * @formatter:on
 */
class WeatherBgFragment : BaseBindingFragment<LottieBinding, HomeViewModel>() {
    override val layoutId: Int get() {
        return ResourceIdsBatchC.VIEW_WEATHER_BG_LAYOUT
    }

    override val viewModel: HomeViewModel get() {
        return ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * The tag starts out null, so the first call always applies a category; later calls compare
     * the tag against each category's string. For example, "LIGHT_RAIN" followed by "HEAVY_RAIN"
     * both map to "rain", so the second call skips reloading and the running animation keeps
     * playing.
     */
    fun updateBgView(data: WeatherDisplayWrap) {
        val lottieAnimationView = mBinding.animationView
        when (data.weatherCode) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> { // 晴
                if (lottieAnimationView.tag != "sunny") {
                    lottieAnimationView.clearAnimation()
                    lottieAnimationView.tag = "sunny"
                    // The assets folder is set before the animation JSON, so images referenced by
                    // the animation are looked up under weather/sunny/images.
                    lottieAnimationView.setImageAssetsFolder("weather/sunny/images")
                    lottieAnimationView.setAnimation("weather/sunny/data.json")
                    lottieAnimationView.speed = 1.0f
                    // With an infinite repeat count and RESTART mode, the background loops from
                    // its first frame without end.
                    lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                    lottieAnimationView.repeatMode = LottieDrawable.RESTART
                    lottieAnimationView.playAnimation()
                }
            }
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT", "FOG", "CLOUDY" -> { // 阴天
                if (lottieAnimationView.tag != "cloudy") {
                    lottieAnimationView.tag = "cloudy"
                    lottieAnimationView.clearAnimation()
                    // Cloudy, haze or dust, and snow categories show a static drawable instead of
                    // an animation.
                    lottieAnimationView.setImageResource(ResourceIdsPrimary.cloudyIcon)
                }
            }
            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE", "SAND", "WIND", "DUST" -> { // 沙尘暴
                if (lottieAnimationView.tag != "dust") {
                    lottieAnimationView.tag = "dust"
                    lottieAnimationView.clearAnimation()
                    lottieAnimationView.setImageResource(ResourceIdsPrimary.dustIcon)
                }
            }
            "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN" -> { // 雨
                if (lottieAnimationView.tag != "rain") {
                    lottieAnimationView.tag = "rain"
                    lottieAnimationView.clearAnimation()
                    // Same setup as the sunny case, but it uses the rain image folder and
                    // animation file.
                    lottieAnimationView.setImageAssetsFolder("weather/rain/images")
                    lottieAnimationView.setAnimation("weather/rain/data.json")
                    lottieAnimationView.speed = 1.0f
                    lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                    lottieAnimationView.repeatMode = LottieDrawable.RESTART
                    lottieAnimationView.playAnimation()
                }
            }
            "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "STORM_SNOW" -> { // 雪
                if (lottieAnimationView.tag != "snow") {
                    lottieAnimationView.tag = "snow"
                    lottieAnimationView.clearAnimation()
                    lottieAnimationView.setImageResource(ResourceIdsPrimary.snowIcon)
                }
            }
            else -> {
                // Unknown codes get the sunny animation under a separate "default" tag. Moving
                // between a clear code and an unknown code therefore reloads and restarts the same
                // animation.
                if (lottieAnimationView.tag != "default") {
                    lottieAnimationView.tag = "default"
                    lottieAnimationView.clearAnimation()
                    lottieAnimationView.setImageAssetsFolder("weather/sunny/images")
                    lottieAnimationView.setAnimation("weather/sunny/data.json")
                    lottieAnimationView.speed = 1.0f
                    lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                    lottieAnimationView.repeatMode = LottieDrawable.RESTART
                    lottieAnimationView.playAnimation()
                }
            }
        }
    }
}
