/*
 * Shows the daily forecast as a horizontal list drawn by DailyForecastAdapter with a broken-line
 * item layout. The view model comes from the activity, so its forecast LiveData is shared with the
 * activity's other fragments. initView hands cacheManyDys to the adapter, and each later non-empty
 * forecast first sets the adapter's temperature bounds from sortBrokenLineData, then refills
 * cacheManyDys in place and notifies the adapter.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnonex.weather.ResourceIdsBatchC
import com.dn.cxs.evnonex.weather.databinding.RecyclerBinding
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel as HomeViewModel
import com.dn.cxs.evnonex.weather.ui.home.view.forecast.DailyForecastAdapter
import com.evnonex.weather.widget.WeatherDisplayWrap as DayItem
import com.dn.vi.app.cm.log.Logger
import com.vellafen.baselib.ui.base.BaseBindingFragment
import me.jessyan.autosize.AutoSizeConfig

class WeatherFuture15V2DayFragment : BaseBindingFragment<RecyclerBinding, HomeViewModel>() {

    /**
     * Backing list for the adapter; it is cleared and refilled, never replaced, so the list handed
     * over in initView is the one that changes.
     */
    val cacheManyDys = mutableListOf<DayItem>()
    private val adapter: DailyForecastAdapter by lazy { DailyForecastAdapter(requireActivity(), ResourceIdsBatchC.ITEM_15DAY_BROKEN_LINE) }
    override val layoutId: Int
        get() = ResourceIdsBatchC.MRHTQ_ITEM_HOME_DAY

    override fun initData() {


    }

    override fun initObserver() {
        super.initObserver()

        mModel.dailyForecastData.observe(viewLifecycleOwner,object : Observer<List<DayItem>?> {
            override fun onChanged(data: List<DayItem>?) {
                // A null or empty forecast keeps the current list and bounds as they are.
                if(data == null){
                    return
                }
                if(data.size == 0){
                    return
                }
                val maxMinData =  sortBrokenLineData(data)
                // Bounds are set before the refill and the notify, so the rebind draws every item
                // against the new range.
                adapter.setMaxMinTemp(maxMinData.maxHigh,maxMinData.minHigh,maxMinData.maxLow,maxMinData.minLow)
                if(cacheManyDys.size!=0){
                    cacheManyDys.clear()
                }
                cacheManyDys.addAll(data)
                adapter.notifyDataSetChanged()
            }

        })
    }

    override fun initView() {
        mBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
            adapter.setNewInstance(cacheManyDys)
            // AutoSizeConfig is a shared singleton, so excluding the system font scale here
            // applies beyond this fragment.
            val instance = AutoSizeConfig.getInstance()
            instance.isExcludeFontScale = true
        }
    }

    override val viewModel: HomeViewModel
        get() = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * One pass widens each of the four bounds from the defaults of BrokenLineMaxMinDate; e.g.
     * highs 30, 25, 28 and lows 20, 15, 18 give maxHigh 30, minHigh 25, maxLow 20, minLow 15 when
     * the defaults lie inside those ranges.
     */
    private fun sortBrokenLineData(data: List<DayItem>): BrokenLineMaxMinDate {
        val brokenLineData = BrokenLineMaxMinDate()
        data.forEach {
            if (brokenLineData.maxHigh <= it.tempHighLv) {
                brokenLineData.maxHigh = it.tempHighLv
            }

            if (brokenLineData.minHigh >= it.tempHighLv) {
                brokenLineData.minHigh = it.tempHighLv
            }

            if (brokenLineData.maxLow <= it.tempLowLv) {
                brokenLineData.maxLow = it.tempLowLv
            }

            if (brokenLineData.minLow >= it.tempLowLv) {
                brokenLineData.minLow = it.tempLowLv
            }
        }
        Logger.log(
            "这次限制的line1 最高温度 ：${brokenLineData.maxHigh} 最低温度：$${brokenLineData.minHigh} \n" +
                    "这次限制的line2 最高温度 ：${brokenLineData.maxLow} 最低温度：$${brokenLineData.minLow} \n"
        )

        return brokenLineData
    }
}
