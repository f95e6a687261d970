package com.vellafen.baselib.view.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.baselib.view.adapter.holder.ItemViewHolder

/** Multitype binder of one row layout; the holder made by [onCreateHolder] shows each item. */
abstract class LayoutItemBinder<T>(@LayoutRes private val layoutId: Int) : ItemViewBinder<T, ItemViewHolder<T>>() {

    abstract fun onCreateHolder(itemView: View): ItemViewHolder<T>

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder<T> =
        onCreateHolder(inflater.inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder<T>, item: T) {
        holder.bindingData(item)
    }
}
