package com.vellafen.baselib.list.adapter

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** A click on one row of a multitype list. */
interface OnItemClickListener {
    fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int)
}
