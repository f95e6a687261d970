/*
 * Shows five life-index tiles in a three-column grid and fills their titles from the current
 * weather. initData builds the tiles with a "--" placeholder, each tagged with a type from 0 to 4.
 * The observer then overwrites each title by that type from the first daily entry of
 * currentWeatherData. Titles change on the existing MenuItem objects, and the whole adapter is
 * refreshed afterwards.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evnonex.weather.R
import com.dn.cxs.evnonex.weather.databinding.RecyclerFrameBinding
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel as HomeViewModel
import com.dn.cxs.evnonex.weather.ui.home.view.MenuItem
import com.dn.cxs.evnonex.weather.ui.home.view.MenuItemViewHolder
import com.evnonex.weather.widget.DailyWeatherHolder
import com.evnonex.weather.widget.nullDefault
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.baselib.view.adapter.holder.ItemViewHolder as BaseHolder
import com.vellafen.baselib.view.adapter.binder.LayoutItemBinder as ItemBinder
import com.vellafen.baselib.ui.base.BaseBindingFragment

class WeatherLifeFragment : BaseBindingFragment<RecyclerFrameBinding, HomeViewModel>() {
    /**
     * Only MenuItem is registered, so every cell uses mrhtq_item_menu and MenuItemViewHolder.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(MenuItem::class.java,
                object : ItemBinder<MenuItem>(R.layout.mrhtq_item_menu) {
                    override fun onCreateHolder(itemView: View): BaseHolder<MenuItem> {
                        return MenuItemViewHolder(itemView)
                    }
                })
        }
    }
    override val layoutId: Int
        get() = R.layout.mrhtq_item_weather_life

    override fun initData() {
        // The first number of each MenuItem is the type the observer switches on, so a new tile
        // needs both an entry here and a matching branch below.
        val items = mutableListOf<MenuItem>()
        items.add(MenuItem(0, "--", R.mipmap.ic_life_comfort, AppContext.getString(R.string.life_comfort)))
        items.add(MenuItem(1, "--", R.mipmap.ic_life_air_quality, AppContext.getString(R.string.life_air_quality)))
        items.add(MenuItem(2, "--", R.mipmap.ic_life_sunrise, AppContext.getString(R.string.life_sunrise)))
        items.add(MenuItem(3, "--", R.mipmap.ic_life_sunset, AppContext.getString(R.string.life_sunset)))
        items.add(MenuItem(4, "--", R.mipmap.ic_life_humidity, AppContext.getString(R.string.life_humidity)))
        adapter.items = items
        adapter.notifyDataSetChanged()
    }


    override fun initObserver() {
        super.initObserver()
        mModel.currentWeatherData.observe(viewLifecycleOwner, object : Observer<DailyWeatherHolder?> {
            override fun onChanged(data: DailyWeatherHolder?) {
                // A null holder or a null items list leaves the titles as they were.
                if(data == null){
                    return
                }
                if(data.items == null){
                    return
                }
                // Only the first day is used. A missing or null first entry skips the whole update.
                val daily = data.items!!.firstOrNull()?:return
                // Only items already in adapter.items are updated, so an empty list makes this a
                // no-op; the cast holds because initData puts only MenuItem objects there.
                adapter.items.forEach {
                    val item = (it) as MenuItem
                    // Each type takes one field of the day, with a missing value passed through
                    // nullDefault along with the literal given; a type outside 0 to 4 keeps its
                    // title.
                    when (item.type) {
                        0 -> {
                            item.title = daily.comfortText.nullDefault("无")
                        }
                        1 -> {
                            item.title = daily.aqiLabel.nullDefault("无")
                        }
                        2 -> {
                            item.title = daily.sunrise.nullDefault("无")
                        }
                        3 -> {
                            item.title = daily.sunset.nullDefault("无")
                        }

                        4 -> {
                            item.title = daily.humidityText.nullDefault("无")
                        }
                    }

                }
                // The items were edited in place, so a full refresh is needed for the grid to
                // rebind them.
                adapter.notifyDataSetChanged()
            }

        })
    }

    override fun initView() {
        mBinding.run {
            // Three columns lay the five tiles out as a row of three and a row of two.
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = adapter
        }
    }

    override val viewModel: HomeViewModel
        get() {
            return ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
