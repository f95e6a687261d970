/*
 * Binds CityRegion items into grid cells by writing each region's name into the title text of an
 * ItemTitleBinding.
 */
package com.dn.cxs.evnonex.weather.ui.city

import android.view.View
import androidx.annotation.LayoutRes
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion as ResultPopularCitiesEntity
import com.dn.cxs.evnonex.weather.databinding.ItemTitleBinding
import com.vellafen.baselib.list.adapter.binder.BindingBinder
import com.vellafen.baselib.list.adapter.holder.BaseViewHolder
import com.vellafen.baselib.list.adapter.holder.BindingViewHolder

class HotCityAdapter( @LayoutRes layoutId: Int, itemType: Int) :
    BindingBinder<ResultPopularCitiesEntity>(itemType) {
    override fun onCreateHolder(itemView: View): BaseViewHolder<ResultPopularCitiesEntity> {
        return object : BindingViewHolder<ResultPopularCitiesEntity>(itemView) {
            /**
             * Both the binding and the data are cast unchecked. A null or non-CityRegion item, or
             * a layout whose binding is not ItemTitleBinding, throws ClassCastException.
             */
            override fun bindingData(data: Any?) {
                (mBinding as ItemTitleBinding).titleText.text = (data as ResultPopularCitiesEntity).name
            }
        }
    }
}
