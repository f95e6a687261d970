package com.mc.cpyr.weather.bigFont.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.model.redpack.progress.bean.ProgressBarData
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.mc.cpyr.weather.bigFont.R

/** Binding of layout weather_redpacket_progress_bar: the bar, and the texts that follow the bound data's fields. */
class WeatherRedpacketProgressBarBinding(root: View) : PlainBinding(root) {
    @JvmField val progressContainer: ViewGroup = root.findViewById(R.id.progress_container)
    @JvmField val progressImage: ImageView = root.findViewById(R.id.progress_image)
    @JvmField val currentMoneyText: TextView = root.findViewById(R.id.current_money_text)
    private val texts = listOf(R.id.percent_text, R.id.left_money_text, R.id.max_money_text).map { root.findViewById<TextView>(it) }

    fun setData(data: ProgressBarData) {
        listOf(data.currentMoney, data.percent, data.leftMoney, data.maxMoney).zip(listOf(currentMoneyText) + texts)
            .forEach { (field, text) -> follow(field, text) }
    }

    private fun follow(field: ObservableField<String>, text: TextView) {
        text.text = field.get()
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                text.text = field.get()
            }
        })
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            WeatherRedpacketProgressBarBinding(inflater.inflate(R.layout.weather_redpacket_progress_bar, parent, attachToParent))
    }
}
