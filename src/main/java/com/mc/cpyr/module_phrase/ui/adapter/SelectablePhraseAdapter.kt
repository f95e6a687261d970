/*
 * Lists PhraseItem entries as selectable rows whose icon background marks the checked state, and
 * reports taps to one registered OnItemClickListener. Binding writes each row position into the
 * item's id. A click looks the item up again by layoutPosition through items, so the listener sees
 * the current list. setItems replaces the list and rebinds all rows, and getViewAt returns the
 * icon of a row that is laid out.
 */
package com.mc.cpyr.module_phrase.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_phrase.Color2
import com.mc.cpyr.module_phrase.Id
import com.mc.cpyr.module_phrase.Layout
import com.mc.cpyr.module_phrase.paging.PhraseItem
import com.vellafen.openlib.startup.setDebouncedClick

class SelectablePhraseAdapter constructor(private var itemList: List<PhraseItem>?) :
    RecyclerView.Adapter<SelectablePhraseAdapter.SelectableViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, item: PhraseItem?)
    }

    /**
     * Only one listener is kept, so a later setOnItemClickListener call replaces the earlier one,
     * and clicks before any call are dropped.
     */
    private var listener: OnItemClickListener? = null

    inner class SelectableViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val icon: AppCompatImageView = view.findViewById(Id.selectable_icon)
        val text: AppCompatTextView = view.findViewById(Id.selectable_text)

        init {
            // The holder itself is registered on the row view through setDebouncedClick, so
            // onClick receives taps on the whole row.
            view.setDebouncedClick(this)
        }

        override fun onClick(view: View?) {
            // layoutPosition is read at click time, so the item passed is the one at the row's
            // current place, or null when the list is null.
            listener?.onItemClick(view, layoutPosition, items?.get(layoutPosition))
        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setItems(list: List<PhraseItem>?) {
        itemList = list
        notifyDataSetChanged()
    }

    val items: List<PhraseItem>?
        get() = this.itemList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder =
        SelectableViewHolder(LayoutInflater.from(parent.context).inflate(Layout.selectable_phrase_item, parent, false))

    override fun getItemCount(): Int = itemList?.size ?: 0

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val item = itemList?.get(position)
        // For a null entry, the text is set to null and the icon shows disabled, because null
        // checked == true is false.
        item?.id = position
        holder.text.text = item?.value
        if (item?.checked == true) {
            holder.icon.setBackgroundResource(Color2.enabled)
        } else {
            holder.icon.setBackgroundResource(Color2.disabled)
        }
    }

    fun getViewAt(view: RecyclerView, position: Int): View? {
        // Returns null when no holder is laid out at that position, such as a row scrolled out of
        // view.
        return (view.findViewHolderForLayoutPosition(position) as? SelectableViewHolder)?.icon
    }

}
