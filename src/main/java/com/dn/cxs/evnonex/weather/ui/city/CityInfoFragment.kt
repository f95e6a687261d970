/*
 * Shows a three-column grid of city regions under a title and lets the user drill down to pick a
 * city. initData reads the starting region handed over through IntentHelper, asks the
 * activity-scoped CityInfoViewModel for its sub-regions, and shows each new cityList in the grid.
 * A tap on a cell goes to onCityDataSelected. A level 2 region reloads the grid one level deeper,
 * while a level 3 region is saved through AppStore and ends the activity.
 */
package com.dn.cxs.evnonex.weather.ui.city

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion as ResultPopularCitiesEntity
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.evnonex.weather.ResourceIdsBatchC
import com.dn.cxs.evnonex.weather.databinding.ToolbarRecyclerBinding
import com.dn.cxs.evnonex.weather.ui.viewmodel.CityInfoViewModel
import com.dn.cxs.evnonex.weather.ui.viewmodel.StateFlags
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.baselib.list.adapter.OnItemClickListener
import com.vellafen.baselib.ui.base.BaseBindingFragment
import com.dn.vi.app.base.helper.IntentHelper

@Route(path = "/weather/cityInfo/fragment")
class CityInfoFragment : BaseBindingFragment<ToolbarRecyclerBinding, CityInfoViewModel>() {

    /**
     * Built on first read of adapter, from initView or the cityList observer. HotCityAdapter
     * receives hotCityItemLayout as both its layout and its item type.
     */
    private val adapterLazy = lazy {
        val result = MultiTypeAdapter()
        val hotCityAdapter = HotCityAdapter(
            ResourceIdsBatchC.hotCityItemLayout,
            ResourceIdsBatchC.hotCityItemLayout
        )
        hotCityAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int) {
                // Items are cast unchecked, so cityList must hold only CityRegion entries or a tap
                // throws ClassCastException.
                onCityDataSelected(adapter.items[position] as ResultPopularCitiesEntity)
            }
        })
        result.register(ResultPopularCitiesEntity ::class.java, hotCityAdapter)
        result
    }

    private var selectedCity: ResultPopularCitiesEntity?=null

    override val layoutId: Int
        get() = ResourceIdsBatchC.cityInfoLayout

    override fun initData() {
        // The safe cast yields null when the key is absent or holds another type; the block below
        // is then skipped, leaving the title blank and nothing loaded.
        selectedCity  = IntentHelper.instance.get("message_key") as? ResultPopularCitiesEntity
        Log.e("====","initData: $selectedCity ")
        selectedCity?.let { data ->
            data.id.let { id ->
                mModel.loadSubCities(id)
            }

            data.name.let { name ->
                mBinding.titleText.text = name
            }

        }

        mModel.run {
            // Bound to viewLifecycleOwner so updates stop once the view is destroyed.
            cityList.observe(viewLifecycleOwner, Observer { it ->
                adapter.items = it
                // The whole list is replaced, so a full refresh is used rather than per-item
                // change notices.
                adapter.notifyDataSetChanged()
            })
        }
    }

    override fun initView() {
        com.mc.cpyr.lib_common.utils.StatusBarUtil.setDarkMode(requireActivity(),true)
        mBinding.toolbar.setNavigationOnClickListener { activity?.finish() }
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@CityInfoFragment.adapter
        }
    }


    /**
     * A new provider is built on each read, but because its owner is the activity the same
     * CityInfoViewModel instance is returned each time. Other fragments in that activity share
     * this instance. NewInstanceFactory requires the view model to have a no-argument constructor.
     */
    override val viewModel get() = ViewModelProvider(this@CityInfoFragment.requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
        CityInfoViewModel::class.java)

    fun onCityDataSelected(data: ResultPopularCitiesEntity) {
        // Regions at any level other than 2 or 3 are ignored.
        when (data.level) {
            2 -> {
                data.id.let { id ->
                    mModel.loadSubCities(id)
                }

                data.name.let { name ->
                    mBinding.titleText.text = name //标题
                }

                // Level 2 example: tapping a region with level 2 loads its children by id, shows
                // its name, and refreshes by its adCode.
                data.adCode.let { code ->
                    mModel.refreshCity(code)
                }
            }
            3 -> {
                /**
                 * 存储选中城市
                 */
                CityInfo().apply {
                    adCode = data.adCode
                    name = data.name
                }.let {
                    AppStore.saveCityInfo(it)
                }
                // finish() only schedules the close, so the flag and refresh below still run in
                // this call.
                requireActivity().finish()
                StateFlags.flagStore.value = true
                mModel.refreshCity(data.adCode)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    val adapter by adapterLazy

}
