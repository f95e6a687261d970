/*
 * Binds hourly forecast rows from ForecastItem values: date, label, weather name, a high/low
 * temperature pair and a large weather icon. The row at position 0 is styled as the current entry,
 * with a highlight background and bold text.
 */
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
        // A null binding leaves the row untouched.
        binding?.let {
            // The else branch resets the typefaces and background, because a recycled view may
            // still carry the first row's highlight.
            if (holder.adapterPosition == 0) {
                it.contentLayout.backgroundColor = ResourceIdsPrimary.highlightColor
                it.titleText.typeface = Typeface.DEFAULT_BOLD
                it.valueText.typeface = Typeface.DEFAULT_BOLD
            } else {
                it.titleText.typeface = Typeface.DEFAULT
                it.valueText.typeface = Typeface.DEFAULT
                it.contentLayout.backgroundColor = 0
            }
            it.unitText.text = item.dateText
            it.titleText.text = item.dayLabel
            it.valueText.text = item.weatherName
            // Both temperatures are joined into one string, e.g. a high of 30 and a low of 22 give
            // "30°/22°".
            it.descriptionText.text = "${item.tempHigh}°/${item.tempLow}°"
            bindWeatherIconBig(it.iconImage, item)
        }

    }


}
