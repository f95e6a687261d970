/*
 * Shows a daily forecast list in which each row draws one slice of a high-temperature curve and
 * one slice of a low-temperature curve. convert styles a row by its day label and air quality,
 * fills its texts and icons, then gives the curve views this row's level and its neighbours'
 * levels from the adapter data. Those levels are scaled by the ranges held in four fields.
 * setMaxMinTemp replaces the ranges but does not redraw rows already bound, so it must run before
 * binding or the defaults apply.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.forecast

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dn.cxs.evnonex.weather.databinding.DetailLineBinding
import com.dn.vi.app.cm.logger.AppLogger
import com.evnonex.weather.ResourceIdsPrimary
import com.evnonex.weather.widget.WeatherDisplayWrap
import com.evnonex.weather.widget.bindWeatherIcon
import me.jessyan.autosize.AutoSize
import org.jetbrains.anko.backgroundColor

class DailyForecastAdapter(val activity: Activity, layoutResId: Int) : BaseQuickAdapter<WeatherDisplayWrap,
        BaseDataBindingHolder<DetailLineBinding>>(layoutResId, null) {

    /**
     * Scale of the high curve; stays at 45 and -20 until setMaxMinTemp stores a valid range.
     */
    private var maxHigh = 45
    private var minHigh = -20

    /**
     * Scale of the low curve, with the same defaults, replaced together with the high range.
     */
    private var maxLow = 45
    private var minLow = -20

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<DetailLineBinding> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(
        holder: BaseDataBindingHolder<DetailLineBinding>,
        item: WeatherDisplayWrap
    ) {


        // Reapplies AutoSize's global density setting for the activity each time a row binds.
        AutoSize.autoConvertDensityOfGlobal(activity)



        val binding = holder.dataBinding
        binding?.let {
            // Every branch sets the typeface, background and divider, because a recycled row keeps
            // the styling of whatever it showed before. "今天" gets the highlight color and a bold
            // title, "昨天" keeps a visible divider, and any other label gets neither.
            when (item.dayLabel) {
                "昨天" -> {
                    it.titleText.typeface = Typeface.DEFAULT
                    it.container.backgroundColor = 0
                    it.divider.visibility = View.VISIBLE
                }
                "今天" -> {
                    it.container.backgroundColor = ResourceIdsPrimary.highlightColor
                    it.titleText.typeface = Typeface.DEFAULT_BOLD
                    it.divider.visibility = View.GONE
                }
                else -> {
                    it.titleText.typeface = Typeface.DEFAULT
                    it.container.backgroundColor = 0
                    it.divider.visibility = View.GONE
                }
            }



            it.subtitleText.text = item.day
            it.titleText.text = item.dayLabel
            it.valueText.text = item.weatherName
            // The high temperature goes into unitText and the low into labelText, each with a
            // degree sign, e.g. 28 and 19 show as "28°" and "19°".
            it.unitText.text = "${item.temperatureHigh}°"
            it.labelText.text = "${item.temperatureLow}°"
            it.hintText.text = item.weatherNameNight
            it.footerText.text = item.airQuality
            // The spacer background follows the air-quality text: "优" and "良" have their own
            // drawables, and any other value falls back to the default one.
            when (item.airQuality) {
                "优" -> {
                    it.spacer.setBackgroundResource(ResourceIdsPrimary.excellentBackground)
                }
                "良" -> {
                    it.spacer.setBackgroundResource(ResourceIdsPrimary.goodBackground)
                }
                else -> {
                    it.spacer.setBackgroundResource(ResourceIdsPrimary.defaultBackground)
                }
            }

            // The same item is bound to both icon views; only the boolean flag differs between the
            // two calls.
            bindWeatherIcon(it.iconView, item, true)
            bindWeatherIcon(it.secondIconView, item, false)
            // The curves read neighbouring entries from data by adapter position and use the
            // current ranges.
            bindHighCurve(holder, it, item)
            bindLowCurve(holder, it, item)
        }


    }

    /**
     * Checks both ranges before storing either. A minimum of Int.MAX_VALUE, a maximum of
     * Int.MIN_VALUE, equal bounds, or a minimum above the maximum logs and returns. For example,
     * maxHigh 30 with minHigh 30 is rejected. A valid high range is also dropped when the low
     * range fails, because all assignments come after both checks.
     */
    fun setMaxMinTemp(maxHigh: Int, minHigh: Int, maxLow: Int, minLow: Int) {


        if (
            minHigh == Int.MAX_VALUE
            || maxHigh == Int.MIN_VALUE
            || minHigh == maxHigh
            || minHigh > maxHigh
        ) {
            AppLogger.log("setMaxMinTemp 拦截 maxHigh:$maxHigh minHigh:$minHigh")
            return
        }

        if (
            minLow == Int.MAX_VALUE
            || maxLow == Int.MIN_VALUE
            || minLow == maxLow
            || minLow > maxLow
        ) {
            AppLogger.log("setMaxMinTemp 拦截 minLow:$minLow maxLow:$maxLow")
            return
        }

        this.maxHigh = maxHigh
        this.minHigh = minHigh

        this.maxLow = maxLow
        this.minLow = minLow

    }

    /**
     * Sets this row's piece of the high curve: the current value is data[position].tempHighLv, and
     * the previous and next rows supply the line ends. With three rows, row 1 gets last=data[0],
     * current=data[1] and next=data[2]. Row 0 draws no left line and row 2 no right line, so the
     * curve stops at both ends of the list.
     */
    private fun bindHighCurve(
        holder: BaseDataBindingHolder<DetailLineBinding>,
        it: DetailLineBinding,
        item: WeatherDisplayWrap
    ) {

        it.topLine.setMaxValue(maxHigh)
        it.topLine.setMinValue(minHigh)
        it.topLine.setCurrentColor("#FF6600")
        if (holder.adapterPosition == 0) {
            it.topLine.setDrawLeftLine(false)
        } else {
            it.topLine.setDrawLeftLine(true)
            AppLogger.log("formatHighBrokenLine 绘制点 maxValueHigh:$maxHigh minValueHigh:$minHigh 绘制上一个数值：${data[holder.adapterPosition - 1].tempHighLv}")
            it.topLine.setlastValue(data[holder.adapterPosition - 1].tempHighLv)
        }

        AppLogger.log("formatHighBrokenLine 绘制点 maxValueHigh:$maxHigh minValueHigh:$minHigh 绘制数值：${data[holder.adapterPosition].tempHighLv}")
        it.topLine.setCurrentValue(data[holder.adapterPosition].tempHighLv)

        // The last index is data.size - 1, and position + 1 is only read in the else branch, so
        // the last row never reads past the list.
        if (holder.adapterPosition == data.size - 1) {
            it.topLine.setDrawRightLine(false)
        } else {
            it.topLine.setDrawRightLine(true)
            AppLogger.log("formatHighBrokenLine 绘制点 maxValueHigh:$maxHigh minValueHigh:$minHigh 绘制下一个数值：${data[holder.adapterPosition + 1].tempHighLv}")
            it.topLine.setNextValue(data[holder.adapterPosition + 1].tempHighLv)
        }
    }

    /**
     * Mirrors bindHighCurve for the low curve, using tempLowLv and the low range, so both lines
     * share the same neighbour lookup and end handling.
     */
    private fun bindLowCurve(
        holder: BaseDataBindingHolder<DetailLineBinding>,
        binding_: DetailLineBinding,
        item: WeatherDisplayWrap
    ) {


        binding_.bottomLine.setMaxValue(maxLow)
        binding_.bottomLine.setMinValue(minLow)
        binding_.bottomLine.setCurrentColor("#0984FE")
        // Draw left or right lines and set their values based on the index
        if (holder.adapterPosition == 0) {
            binding_.bottomLine.setDrawLeftLine(false)

        } else {
            binding_.bottomLine.setDrawLeftLine(true)

            AppLogger.log("formatLowBrokenLine 绘制点 maxValueHigh:$maxLow minValueHigh:$minLow 绘制上一个数值：${data[holder.adapterPosition - 1].tempLowLv}")
            binding_.bottomLine.setlastValue(data[holder.adapterPosition - 1].tempLowLv)
        }

        AppLogger.log("formatLowBrokenLine 绘制点 maxValueHigh:$maxLow minValueHigh:$minLow 绘制数值：${data[holder.adapterPosition].tempLowLv}")
        binding_.bottomLine.setCurrentValue(data[holder.adapterPosition].tempLowLv)

        if (holder.adapterPosition == data.size - 1) {
            binding_.bottomLine.setDrawRightLine(false)
        } else {
            binding_.bottomLine.setDrawRightLine(true)

            AppLogger.log("formatLowBrokenLine 绘制点 maxValueHigh:$maxLow minValueHigh:$minLow 绘制下一个数值：${data[holder.adapterPosition + 1].tempLowLv}")
            binding_.bottomLine.setNextValue(data[holder.adapterPosition + 1].tempLowLv)
        }

    }


}
