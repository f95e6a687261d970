/*
 * Shows a nullable list of PhraseRecord in a RecyclerView, one inflated phrase_item row each, with
 * an icon and a text view. Each bind writes the row position back into the record's rank and picks
 * what is visible from value, starred and note. setItems swaps the list and redraws every row.
 */
package com.mc.cpyr.module_phrase.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_phrase.Color2
import com.mc.cpyr.module_phrase.Id
import com.mc.cpyr.module_phrase.Layout
import com.mc.cpyr.module_phrase.paging.PhraseRecord

class PhraseAdapter(private var items: List<PhraseRecord>?) : RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder>() {

    class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val icon: AppCompatImageView = view.findViewById(Id.icon)
        val text: AppCompatTextView = view.findViewById(Id.text)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        return PhraseViewHolder(LayoutInflater.from(parent.context).inflate(Layout.phrase_item, parent, false))
    }

    /**
     * A null list counts as empty, so no rows are bound until setItems supplies one.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val phrase = items?.get(position)
        // A null entry inside the list shows only the icon, and its background is left as the
        // recycled view last had it.
        if (phrase == null) {
            holder.icon.visibility = View.VISIBLE
            holder.text.visibility = View.GONE
            return
        }
        // rank is overwritten on every bind, so it holds the position the record was last bound
        // at.
        phrase.rank = position
        // An empty or null value hides both views, whatever starred and note say.
        if (TextUtils.isEmpty(phrase.value)) {
            holder.icon.visibility = View.GONE
            holder.text.visibility = View.GONE
        } else {
            holder.icon.visibility = View.VISIBLE
            // Starred rows show the note instead of the value and hide the text when the note is
            // empty. Unstarred rows always show the value.
            if (phrase.starred) {
                holder.icon.setBackgroundResource(Color2.starred)
                if (!TextUtils.isEmpty(phrase.note)) {
                    holder.text.visibility = View.VISIBLE
                    holder.text.text = phrase.note
                } else {
                    holder.text.visibility = View.GONE
                }
            } else {
                holder.text.visibility = View.VISIBLE
                holder.text.text = phrase.value
                holder.icon.setBackgroundResource(Color2.normal)
            }
        }
    }

    fun setItems(items: List<PhraseRecord>?) {
        this.items = items
        notifyDataSetChanged()
    }

}
