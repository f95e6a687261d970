/*
 * Binds one city row whose label joins formatDistrict and name, with a badge on the row that
 * matches the app's current city. Tapping the current city only shows a toast, while tapping any
 * other city forwards the item to the adapter's click listener after debouncing. Long presses go
 * to the long-click listener, with the item looked up by layoutPosition at the time of the press.
 */
package com.dn.cxs.evnonex.weather.ui.city.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dn.cxs.evnonex.base.manager.store.AppStore
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.evnonex.weather.R
import com.dn.cxs.evnonex.weather.databinding.ButtonTextBinding
import com.dn.vi.app.base.util.ext.toast
import com.vellafen.baselib.ui.base.BaseBindingAdapter
import com.vellafen.openlib.startup.setDebouncedClickFunction

class CityItemViewBinder : BaseBindingAdapter<CityInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView = inflater.inflate(R.layout.city_item, parent, false)
        return CityItemViewHolder(layoutView)
    }

    private inner class CityItemViewHolder(itemView: View) : BindingViewHolder<CityInfo, ButtonTextBinding>(itemView) {
        init {
            // Returns the listener's own result when one is set; with none, the press is still
            // consumed by returning true.
            itemView.setOnLongClickListener { v ->
                onItemLongClickListener?.run {
                    val pos = layoutPosition
                    val item = adapter.data[pos] as CityInfo
                    return@setOnLongClickListener onItemLongClick(v!!, pos, item)
                }
                true
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(t: CityInfo) {

            // With formatDistrict "Haidian" and name "Beijing" the label reads "Haidian Beijing";
            // a null or empty formatDistrict leaves only the name.
            mBinding.cityName.text = if (t.formatDistrict.isNullOrEmpty()) t.name else t.formatDistrict + " " + t.name
            // A row counts as the current city when its showLocationName equals that of AppStore's
            // current city value.
            if (t.showLocationName == AppStore.instance.currentCity?.value?.showLocationName) {
                mBinding.currentCityBtn.visibility = View.VISIBLE
                mBinding.rootLayout.setOnClickListener{
                    // The toast is skipped while the holder has no adapter position, such as
                    // during removal.
                    if (adapterPosition !== RecyclerView.NO_POSITION) {
                        itemView.context?.toast("至少保留一个当前城市")
                    }
                }
            }
            else{
                mBinding.currentCityBtn.visibility = View.GONE
                itemView.setDebouncedClickFunction {
                    onItemClickListener?.run {
                        val pos = layoutPosition
                        val item = adapter.data[pos] as CityInfo
                        onItemClick(it, pos, item)
                    }
                }
            }
        }
    }
}
