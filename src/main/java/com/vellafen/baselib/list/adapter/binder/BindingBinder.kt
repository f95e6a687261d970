package com.vellafen.baselib.list.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.baselib.list.adapter.OnItemClickListener
import com.vellafen.baselib.list.adapter.holder.BaseViewHolder

/** Multitype binder of one row layout; a click on a row goes to the [OnItemClickListener]. */
abstract class BindingBinder<T>(@LayoutRes private val layoutId: Int) : ItemViewBinder<T, BaseViewHolder<T>>() {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    abstract fun onCreateHolder(itemView: View): BaseViewHolder<T>

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<T> {
        val holder = onCreateHolder(inflater.inflate(layoutId, parent, false))
        holder.itemView.setOnClickListener { v ->
            listener?.onItemClick(adapter as MultiTypeAdapter, v, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, item: T) {
        holder.bindingData(item)
    }
}
