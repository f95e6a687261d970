package com.dn.cxs.evnonex.weather.ui.home.view.forecast

import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dn.cxs.evnonex.weather.databinding.LinearTextBinding
import com.evnonex.weather.ResourceIdsPrimary
import com.evnonex.weather.widget.ForecastItem
import com.evnonex.weather.widget.bindWeatherIconBig
import org.jetbrains.anko.backgroundColor

class HourlyForecastAdapter(layoutResId: Int) : BaseQuickAdapter<ForecastItem,
        BaseDataBindingHolder<LinearTextBinding>>(layoutResId, null) {

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<LinearTextBinding> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(holder: BaseDataBindingHolder<LinearTextBinding>, item: ForecastItem) {
        val binding = holder.dataBinding
        binding?.let {
            // Only the first row is highlighted and bold; the else branch resets all three so
            // recycled holders lose that styling.
            if (holder.adapterPosition == 0) {
                it.itemBg.backgroundColor = ResourceIdsPrimary.highlightColor
                it.week.typeface = Typeface.DEFAULT_BOLD
                it.weatherName.typeface = Typeface.DEFAULT_BOLD
            } else {
                it.week.typeface = Typeface.DEFAULT
                it.weatherName.typeface = Typeface.DEFAULT
                it.itemBg.backgroundColor = 0
            }
            it.time.text = item.time
            it.week.text = item.week
            it.weatherName.text = item.weatherName
            // Shows high then low with degree signs, e.g. highTemp 28 and lowTemp 19 give
            // "28°/19°".
            it.hightLowTv.text = "${item.highTemp}°/${item.lowTemp}°"
            bindWeatherIconBig(it.icWeather, item)
        }

    }


}
