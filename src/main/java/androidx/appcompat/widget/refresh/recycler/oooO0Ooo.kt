package androidx.appcompat.widget.refresh.recycler

import com.drakeet.multitype.MultiTypeAdapter

/** The refresh list's adapter: a MultiTypeAdapter whose items are read, replaced on a refresh and extended by a next page. */
class oooO0Ooo : MultiTypeAdapter() {

    fun o0O0OOoo(): List<Any> = items

    fun oO0O00oO(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    fun oOoOO00o(list: List<Any>) {
        val start = items.size
        items = items + list
        notifyItemRangeInserted(start, list.size)
    }
}
