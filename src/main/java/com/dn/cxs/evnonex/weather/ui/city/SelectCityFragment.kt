package com.dn.cxs.evnonex.weather.ui.city

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.databinding.FragmentSelectCityBinding
import com.dn.cxs.evnonex.weather.databinding.ItemTitleBinding
import com.dn.cxs.evnonex.weather.databinding.TwoTextBinding
import com.dn.cxs.evnonex.weather.databinding.TwoTextBinding2
import com.dn.cxs.evnonex.weather.ui.city.hotcity.HotCityEntity
import com.dn.cxs.evnonex.weather.ui.viewmodel.SelectCityViewModel
import com.dn.cxs.evnonex.weather.ui.viewmodel.StateFlags
import com.dn.vi.app.base.helper.IntentHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.evnonex.weather.ResourceIdsBatchC
import com.vellafen.baselib.list.adapter.OnItemClickListener
import com.vellafen.baselib.list.adapter.binder.BindingBinder
import com.vellafen.baselib.list.adapter.holder.BindingViewHolder
import com.vellafen.baselib.ui.base.BaseBindingFragment
import com.vellafen.openlib.startup.Router

/**
 * The page a city is chosen from: the provinces, the hot cities (those already saved marked as activated) and a
 * search by name. A province opens the picker at that region; a hot city or a search hit becomes the current city.
 * The page closes once a city is chosen, here or in the picker.
 */
@Route(path = "/weather/selectCity/fragment")
class SelectCityFragment : BaseBindingFragment<FragmentSelectCityBinding, SelectCityViewModel>() {

    override val layoutId: Int
        get() = ResourceIdsBatchC.FRAGMENT_SELECT_CITY

    override val viewModel
        get() = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SelectCityViewModel::class.java)

    override fun initView() {
        mBinding.backIcon.setOnClickListener { activity?.finish() }
        mBinding.cancelText.setOnClickListener { mBinding.searchInput.text = null }
        mBinding.searchResultList.isVisible = false
        mBinding.searchInput.doAfterTextChanged { text ->
            mBinding.searchResultList.isVisible = !text.isNullOrEmpty()
            if (!text.isNullOrEmpty()) mModel.searchCity(text.toString())
        }
        rows(mBinding.cityList, 1, ResourceIdsBatchC.LAYOUT_SELECT_CITY_ITEM, mModel.getProvinceList(),
            { row: TwoTextBinding, province -> row.titleText.text = province.name }, ::openPicker)
        rows(mBinding.hotCityList, 3, ResourceIdsBatchC.LAYOUT_SELECT_CITY_HOT_ITEM, mModel.getCityList(),
            { row: ItemTitleBinding, hot -> row.titleText.text = hot.hotData.name; row.root.isActivated = hot.isLocal }) { pick(it.hotData) }
        rows(mBinding.searchResultList, 1, ResourceIdsBatchC.LAYOUT_SELECT_CITY_SEARCH_ITEM, mModel.getHotCityList(),
            { row: TwoTextBinding2, hit -> row.primaryText.text = hit.name; row.secondaryText.text = hit.fullName }, ::pick)
    }

    override fun initData() {
        StateFlags.flagStore.observe(false, viewLifecycleOwner) { if (it) activity?.finish() }
        mModel.getProvinceInfo()
        mModel.hotCity()
    }

    /** Shows [data] in [list], one [layout] row an item; a click on a row hands its item to [onClick]. */
    private inline fun <reified T : Any, B : ViewDataBinding> rows(
        list: RecyclerView, spans: Int, layout: Int, data: LiveData<List<T>>,
        crossinline bind: (B, T) -> Unit, crossinline onClick: (T) -> Unit,
    ) {
        val binder = object : BindingBinder<T>(layout) {
            override fun onCreateHolder(itemView: View) = object : BindingViewHolder<T>(itemView) {
                @Suppress("UNCHECKED_CAST")
                override fun bindingData(data: Any?) = bind(mBinding as B, data as T)
            }
        }
        binder.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int) = onClick(adapter.items[position] as T)
        })
        val adapter = MultiTypeAdapter().apply { register(T::class.java, binder) }
        list.layoutManager = GridLayoutManager(requireContext(), spans)
        list.adapter = adapter
        data.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    /** The picker, starting at the province. */
    private fun openPicker(province: CityRegion) {
        IntentHelper.instance.put("message_key", province)
        Router.navigateWithArg(requireContext(), "/open/activity/container_full", "/weather/cityInfo/fragment")
    }

    /** As the picker does with a district: the city becomes current and is recorded. */
    private fun pick(city: CityRegion) {
        AppStore.saveCityInfo(CityInfo().apply {
            adCode = city.adCode
            name = city.name
        })
        mModel.recordCity(city.adCode)
        StateFlags.flagStore.value = true
    }
}
