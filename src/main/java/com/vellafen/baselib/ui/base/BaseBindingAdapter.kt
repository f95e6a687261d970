/*
 * Binds RecyclerView rows through data binding: onBindViewHolder casts each holder to
 * BindingViewHolder, lets it fill its binding through bindData, then flushes the binding.
 */
package com.vellafen.baselib.ui.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.baselib.base.BaseItemBinder as BaseAdapter

/**
 * 描述：基于ViewDataBinding的RecyclerView.Adapter
 */
abstract class BaseBindingAdapter<T> : BaseAdapter<T, RecyclerView.ViewHolder>() {

    /**
     * 请使用 [bindData] 完成数据绑定
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).apply {
            bindData(item)
            // Applies pending binding changes at once, so the row shows the new item before it is
            // measured and drawn.
            mBinding.executePendingBindings()
        }
    }

    /**
     * 基于ViewDataBinding的ViewHolder, 由 itemView 绑定得到 [mBinding]
     */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws when the item view was not inflated from a data binding layout.
         */
        val mBinding: DB = DataBindingUtil.bind<DB>(view)!!

        abstract fun bindData(item: T)
    }
}
