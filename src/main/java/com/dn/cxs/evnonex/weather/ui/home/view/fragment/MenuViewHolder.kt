/*
 * Fills one menu row from its MenuItem: the description and title go into two text views, and
 * iconId is loaded into iconImage as an image resource.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

import android.view.View
import com.dn.cxs.evnonex.weather.databinding.TextScaleImageBinding
import com.dn.cxs.evnonex.weather.ui.home.view.MenuItem
import com.vellafen.baselib.view.adapter.holder.BindingViewHolder

class MenuViewHolder(itemView: View) :
    BindingViewHolder<MenuItem, TextScaleImageBinding>(itemView) {
    override fun bindingData(data: MenuItem) {
        mBinding.menuDescTv.text = data.desc
        mBinding.menuTitleTv.text = data.title
        mBinding.iconImage.setImageResource(data.iconId)
    }
}
