/*
 * Binds albums to rows that show a cover, a name with an image count and a path prefix, and marks
 * one row as selected. The selected index lives in the adapter. Tapping a row stores its position,
 * rebinds every row so only that row shows its selected icon, and hands the album to the listener.
 * Covers are loaded from each album's first image path through Glide with full disk caching.
 */
package com.mc.cpyr.molule_change_background.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.security.decrypt.ByteDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.mc.cpyr.molule_change_background.BackgroundResources
import com.mc.cpyr.molule_change_background.ViewIds
import com.mc.cpyr.molule_change_background.model.AlbumItem

class BackgroundAdapter(
    private val context: Context,
    private val items: List<AlbumItem>
) : RecyclerView.Adapter<BackgroundAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first album shows as selected before any tap, and the listener is not
     * called for it.
     */
    private var selectedPosition = 0
    private val inflater = LayoutInflater.from(context)
    var listener: ItemSelectListener? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ImageView = itemView.findViewById(ViewIds.albumCover)
        val iconImage: ImageView = itemView.findViewById(ViewIds.albumSelected)
        val titleText: TextView = itemView.findViewById(ViewIds.albumName)
        val subtitleText: TextView = itemView.findViewById(ViewIds.albumPath)
    }

    // Returns the part of the path before the album title, followed by the title.
    private fun extractPrefix(title: String, url: String?): String {
        // Example: title Camera and url /sdcard/DCIM/Camera/a.jpg split into /sdcard/DCIM/ and
        // /a.jpg, giving /sdcard/DCIM/Camera. If the title is absent, the whole url comes before
        // it, and a null url yields the title alone.
        val parts = url?.split(title)
        val prefix = parts?.get(0) ?: ""
        return prefix + title
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val images = item.images

        holder.iconImage.visibility =
            if (selectedPosition == position) View.VISIBLE else View.GONE

        if (images.isNotEmpty()) {
            // Appends the image count and a closing parenthesis to the album name.
            holder.titleText.text = item.name + ByteDecoder.decode(byteArrayOf(), 192) + images.size + ")"
            // The first row shows fixed text instead of a path prefix.
            holder.subtitleText.text =
                if (position == 0) ByteDecoder.decode(byteArrayOf(), 234)
                else extractPrefix(item.name, images[0].path)

            Glide.with(context)
                .load(images[0].path)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.coverImage)
        } else {
            holder.coverImage.setImageBitmap(null)
        }

        holder.itemView.setOnClickListener {
            // Reads the holder's current position rather than the one captured at bind time.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            listener?.onItemSelected(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(BackgroundResources.albumItemLayout, parent, false)
        return ViewHolder(view)
    }

    interface ItemSelectListener {
        fun onItemSelected(item: AlbumItem)
    }
}
