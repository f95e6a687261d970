package com.dn.vi.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a fixed list of items; the subclass makes and fills the view holders. */
abstract class SimpleRecyclerAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, private val source: List<T>) :
    RecyclerView.Adapter<VH>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = source.getOrNull(position)

    override fun getItemCount(): Int = source.size
}
