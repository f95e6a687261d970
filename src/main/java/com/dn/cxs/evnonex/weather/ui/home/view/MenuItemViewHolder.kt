/*
 * Fills one TextScaleImageBinding row from a MenuItem: description to the value text, title to the
 * title text, icon resource id to the image.
 */
package com.dn.cxs.evnonex.weather.ui.home.view

import android.view.View
import com.dn.cxs.evnonex.weather.databinding.TextScaleImageBinding
import com.vellafen.baselib.view.adapter.holder.BindingViewHolder

class MenuItemViewHolder(view: View) :
    BindingViewHolder<MenuItem, TextScaleImageBinding>(view) {
    override fun bindingData(data: MenuItem) {
        mBinding.valueText.text = data.desc
        mBinding.titleText.text = data.title
        mBinding.iconImage.setImageResource(data.iconId)
    }
}
