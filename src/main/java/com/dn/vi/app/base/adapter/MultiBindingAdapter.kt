package com.dn.vi.app.base.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** A multitype adapter: one binder per item class, the list replaced as a whole. */
class MultiBindingAdapter : MultiTypeAdapter() {

    fun submitList(list: List<Any>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }
}
