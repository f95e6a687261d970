package com.dn.vi.app.base.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** A multitype list adapter that redraws the list when its items are set. */
class TypedListAdapter : MultiTypeAdapter() {
    override var items: List<Any>
        get() = super.items
        set(value) {
            super.items = value
            notifyDataSetChanged()
        }
}
