/*
 * Holds a thumbnail and an overlay image view, found by id once when the holder is built.
 */
package com.mc.cpyr.lib_camera.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_camera.R

class ImageViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val thumbnailView: ImageView = view.findViewById(R.id.thumbnail)
    val overlayView: ImageView = view.findViewById(R.id.overlay)
}
