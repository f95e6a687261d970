package com.mc.cpyr.lib_camera.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.info.CameraInfo

/** A template's page in the carousel: its picture (the template's url). */
class CameraInfoItemBinder : ItemViewBinder<CameraInfo, CardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardViewHolder =
        CardViewHolder(inflater.inflate(LayoutIds.ITEM_CARD, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, item: CameraInfo) {
        Glide.with(holder.imageView).load(item.firmware).into(holder.imageView)
    }
}
