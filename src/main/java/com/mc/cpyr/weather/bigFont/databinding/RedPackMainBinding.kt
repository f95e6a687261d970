package com.mc.cpyr.weather.bigFont.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.mc.cpyr.mrhtq.ui.redpack.main.view.AwardBtnView
import com.mc.cpyr.weather.bigFont.R

/** Binding of layout red_pack_main: the red-packet card with its weather and its animation layers. */
class RedPackMainBinding(root: View) : PlainBinding(root) {
    @JvmField val contentContainer: ViewGroup = root.findViewById(R.id.content_container)
    @JvmField val backgroundLottie: LottieAnimationView = root.findViewById(R.id.background_lottie)
    @JvmField val decorLottie: LottieAnimationView = root.findViewById(R.id.decor_lottie)
    @JvmField val openLottie: LottieAnimationView = root.findViewById(R.id.open_lottie)
    @JvmField val receiveLottie: LottieAnimationView = root.findViewById(R.id.receive_lottie)
    @JvmField val overlayImage: ImageView = root.findViewById(R.id.overlay_image)
    @JvmField val clickArea: View = root.findViewById(R.id.click_area)
    @JvmField val titleText: TextView = root.findViewById(R.id.title_text)
    @JvmField val subtitleText: TextView = root.findViewById(R.id.subtitle_text)
    @JvmField val weatherIcon: ImageView = root.findViewById(R.id.weather_icon)
    @JvmField val primaryWeatherText: TextView = root.findViewById(R.id.primary_weather_text)
    @JvmField val secondaryWeatherText: TextView = root.findViewById(R.id.secondary_weather_text)
    @JvmField val detailWeatherText: TextView = root.findViewById(R.id.detail_weather_text)
    @JvmField val temperatureRangeText: TextView = root.findViewById(R.id.temperature_range_text)
    @JvmField val temperatureText: TextView = root.findViewById(R.id.temperature_text)
    @JvmField val redPackPanel: AwardBtnView = root.findViewById(R.id.red_pack_panel)
    @JvmField val actionButton: View = root.findViewById(R.id.action_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            RedPackMainBinding(inflater.inflate(R.layout.red_pack_main, parent, attachToParent))
    }
}
