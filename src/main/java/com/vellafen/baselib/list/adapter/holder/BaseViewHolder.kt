package com.vellafen.baselib.list.adapter.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Row holder of a multitype list: shows the item it is handed. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindingData(data: Any?)
}

/** Row holder whose row is a data-binding layout, bound in [mBinding]. */
abstract class BindingViewHolder<T>(itemView: View) : BaseViewHolder<T>(itemView) {
    val mBinding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
}
