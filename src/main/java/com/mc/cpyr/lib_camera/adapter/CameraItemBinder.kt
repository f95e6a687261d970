package com.mc.cpyr.lib_camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.info.CameraInfo

/** A template's card in the grid, sized by the template: its picture; a tap hands on the position and the template's name. */
class CameraItemBinder(private val listener: OnItemClickListener) : ItemViewBinder<CameraInfo, CardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardViewHolder =
        CardViewHolder(inflater.inflate(LayoutIds.ITEM_CARD, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, item: CameraInfo) {
        holder.itemView.layoutParams.height = item.height
        holder.container.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition, item.storagePath) }
        Glide.with(holder.imageView).load(item.firmware).override(item.width, item.height).into(holder.imageView)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, ossPosition: Int, categoryData: String?)
    }
}
