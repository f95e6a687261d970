package com.vellafen.baselib.view.adapter.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Row holder of a multitype list: shows the item it is handed. */
abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindingData(data: T)
}

/** Row holder whose row is a data-binding layout, bound in [mBinding]. */
abstract class BindingViewHolder<T, B : ViewDataBinding>(itemView: View) : ItemViewHolder<T>(itemView) {
    val mBinding: B = DataBindingUtil.bind<B>(itemView)!!
}
