/*
 * Binds the header row of the city list. Each holder forwards clicks and long presses, with the
 * current position and bean, to the adapter's listeners. bindData uses the CityInfo to choose the
 * text and which of the two icons shows.
 */
package com.dn.cxs.evnonex.weather.ui.city.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnonex.weather.R
import com.dn.cxs.evnonex.weather.databinding.CardBinding2
import com.vellafen.baselib.ui.base.BaseBindingAdapter
import com.vellafen.openlib.startup.setDebouncedClickFunction

class CityHeaderViewBinder : BaseBindingAdapter<CityHeaderBean>() {

    private inner class CityHeaderViewHolder(
        itemView: View
    ) : BindingViewHolder<CityHeaderBean, CardBinding2>(itemView) {

        init {
            // Reads the bean at layoutPosition when the click happens, so it matches the row's
            // current position rather than its position at bind time.
            itemView.setDebouncedClickFunction {
                onItemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as CityHeaderBean
                )
            }
            // Returns true when no long-click listener is set, so the long press is reported as
            // handled.
            itemView.setOnLongClickListener {
                onItemLongClickListener?.onItemLongClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as CityHeaderBean
                ) ?: true
            }
        }

        override fun bindData(item: CityHeaderBean) {
            val showLocationName = item.cityInfo.showLocationName

            // An empty showLocationName means there is no location yet, so the prompt text and the
            // no-city icon replace the locating icon.
            if (showLocationName.isEmpty()){ // 立即定位
                mBinding.cityName.text = "立即定位"
                mBinding.cityNameLocating.visibility = View.GONE
                mBinding.noCityIcon.visibility = View.VISIBLE
            } else {
                // Prefers formatAddress and falls back to showLocationName when it is empty; for
                // example, an empty address with showLocationName "X" shows "X".
                var showLocationName = item.cityInfo.formatAddress
                if (showLocationName.isNotEmpty()){
                    mBinding.cityName.text = showLocationName
                } else {
                    mBinding.cityName.text = item.cityInfo.showLocationName
                }
                mBinding.cityNameLocating.visibility = View.VISIBLE
                mBinding.noCityIcon.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView =
            inflater.inflate(R.layout.city_header_item, parent, false)
        return CityHeaderViewHolder(itemView)
    }

}
