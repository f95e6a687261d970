/*
 * Shows the hourly forecast as a horizontal list that highlights the row for the current hour and
 * scrolls to it. initView attaches a horizontal LinearLayoutManager and a MultiTypeAdapter whose
 * single binder renders each ForecastItem (imported as WeatherDisplayWrap). Each weatherInfo
 * emission from the activity-scoped view model replaces the items, recomputes tempIndex, redraws
 * every row and scrolls. tempIndex is shared between the observer and the row binder, so it must
 * be set before the redraw for the highlight to land on the right row.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnonex.weather.ResourceIdsBatchC
import com.evnonex.weather.ResourceIdsPrimary
import com.dn.cxs.evnonex.weather.databinding.RecyclerFrameBinding as RecyclerLayoutBinding
import com.dn.cxs.evnonex.weather.databinding.TextPairBinding
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel as HomeViewModel
import com.evnonex.weather.widget.SummaryHolder
import com.evnonex.weather.widget.ForecastItem as WeatherDisplayWrap
import com.evnonex.weather.widget.WeatherFormatter
import com.evnonex.weather.widget.bindWeatherIconBig
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.baselib.ui.base.BaseBindingFragment
import com.vellafen.baselib.view.adapter.binder.LayoutItemBinder
import com.vellafen.baselib.view.adapter.holder.BindingViewHolder
import com.vellafen.baselib.view.adapter.holder.ItemViewHolder
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import org.jetbrains.anko.backgroundResource
import java.util.Date

class Weather24HourFragment : BaseBindingFragment<RecyclerLayoutBinding, HomeViewModel>() {
    /**
     * Built lazily on first access, which happens in initView; rows use the TextPairBinding views
     * itemBg, time, icWeather and temperature.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(
                WeatherDisplayWrap::class.java,
                object : LayoutItemBinder<WeatherDisplayWrap>(
                    ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_HOUR_SPLIT
                ) {

                    override fun onCreateHolder(itemView: View): ItemViewHolder<WeatherDisplayWrap> {
                        return object : BindingViewHolder<WeatherDisplayWrap, TextPairBinding>(itemView) {

                            override fun bindingData(data: WeatherDisplayWrap) {
                                mBinding.apply {
                                    // Re-applies AutoSize's global density on every bind;
                                    // requireActivity throws if the fragment is detached.
                                    AutoSize.autoConvertDensityOfGlobal(requireActivity())
                                    if (tempIndex == layoutPosition) {
                                        itemBg.backgroundResource = ResourceIdsPrimary.selectedItemBg
                                        temperature.typeface = Typeface.DEFAULT_BOLD
                                        time.typeface = Typeface.DEFAULT_BOLD
                                        time.text = "现在"
                                    } else {
                                        // Rows are recycled, so every style set in the highlight
                                        // branch is reset here; a background resource of 0 clears
                                        // the background.
                                        time.typeface = Typeface.DEFAULT
                                        temperature.typeface = Typeface.DEFAULT
                                        itemBg.backgroundResource = 0
                                        // A null date leaves the time label empty.
                                        time.text = data.date?.let {
                                            com.evnonex.weather.widget.WeatherFormatter.formatHour(it)
                                        } ?: ""
                                    }
                                    bindWeatherIconBig(icWeather, data)
                                    // A temperature of 23 shows as 23°.
                                    temperature.text = "${data.temperature}°"
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Adapter position of the current-hour row; it is 0 until the first emission and also when no
     * hour matches.
     */
    var tempIndex = 0

    override val layoutId: Int get() {
        return ResourceIdsBatchC.MRHTQ_ITEM_HOME_HOUR
    }

    override fun initView() {
        mBinding.recyclerView.run {
            layoutManager =
                LinearLayoutManager(
                    this@Weather24HourFragment.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = this@Weather24HourFragment.adapter
        }
        // Makes AutoSize ignore the system font size; this is a global flag, so it reaches every
        // screen.
        AutoSizeConfig.getInstance().isExcludeFontScale = true
    }

    /**
     * Activity-scoped, so this fragment shares one WeatherViewModel instance with the activity's
     * other fragments; a provider is built on each access but returns the stored instance.
     */
    override val viewModel: HomeViewModel get() = ViewModelProvider(requireActivity())
        .get(HomeViewModel::class.java)

    override fun initObserver() {
        super.initObserver()
        // Tied to the view lifecycle: updates stop when the view is destroyed and the latest value
        // is delivered again when it is recreated.
        mModel.weatherInfo.observe(viewLifecycleOwner, object : Observer<SummaryHolder?> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged(summary: SummaryHolder?) {
                // A null summary is ignored and the previous list stays on screen.
                summary?.let {
                    val result = it.items as MutableList<WeatherDisplayWrap>
                    adapter.items = result
                    // Must come before notifyDataSetChanged, since bindingData reads tempIndex to
                    // pick the highlighted row.
                    tempIndex = getCurrentTimeIndex(result)
                    adapter.notifyDataSetChanged()
                    mBinding.recyclerView.scrollToPosition(tempIndex)
                }
            }

        })
    }

    /**
     * 获取和当前时间相同的索引
     */
    private fun getCurrentTimeIndex(list: MutableList<WeatherDisplayWrap>): Int {
        // Stays 0 if the list is empty or no row's hour matches.
        var index = 0
        for ((i, displayWrap) in list.withIndex()) {
            // Only the hour of day (0–23) is compared, not the date. At 14:30 the first row at
            // hour 14 wins, even if it belongs to another day. Rows with a null date are
            // skipped.
            if (Integer.parseInt(
                    WeatherFormatter.formatDate(
                        Date(System.currentTimeMillis()),
                        "HH"
                    )
                ) == displayWrap.date?.let { WeatherFormatter.getHour(it) }
            ) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Nothing is loaded here; data arrives through the weatherInfo observer set up in
     * initObserver.
     */
    override fun initData() {
    }

    /**
     * The adapter is a lazy fragment property, so it outlives the view and is reattached in
     * initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
