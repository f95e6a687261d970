/*
 * Shows CaptureInfo items as image cards in a multitype list. onCreateViewHolder inflates the card
 * layout into a CardViewHolder. onBindViewHolder logs each tap and forwards it to the
 * OnItemClickListener given at construction. It also picks which CaptureInfo field Glide loads by
 * comparing the item's title with two decoded strings.
 */
package com.mc.cpyr.lib_camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.bumptech.glide.Glide
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.image.CameraLogger
import com.mc.cpyr.lib_camera.info.CaptureInfo

/**
 * 图片条目适配器
 */
class CameraItemAdapter(
    val listener: OnItemClickListener
) : ItemViewBinder<CaptureInfo, CardViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): CardViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val root = inflater.inflate(LayoutIds.ITEM_CARD, parent, false)
        return CardViewHolder(root)
    }

    override fun onBindViewHolder(
        holder: CardViewHolder, item: CaptureInfo
    ) {
        holder.container.setOnClickListener {
            CameraLogger.getInstance().log(ByteDecoder.decode(byteArrayOf(), 125))
            // The position is looked up when the tap happens, so it reflects any moves made after
            // binding.
            listener.onItemClick(it, getPosition(holder))
        }
        // A title matching neither string starts no load. The first match loads mimeType and the
        // second loads displayName.
        if (item.title == ByteDecoder.decode(byteArrayOf(), 184)) {
            // Both branches request the image at the AppContext width and height.
            Glide.with(holder.imageView)
                .load(item.mimeType)
                .override(AppContext.width, AppContext.height)
                .into(holder.imageView)
        } else if (item.title == StringDecryptor.decrypt2(byteArrayOf(), 73)) {
            Glide.with(holder.imageView)
                .load(item.displayName)
                .override(AppContext.width, AppContext.height)
                .into(holder.imageView)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
