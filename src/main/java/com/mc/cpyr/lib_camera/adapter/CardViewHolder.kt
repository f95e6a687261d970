/*
 * Holds the card's container and image views. They are looked up once when the holder is made, so
 * each bind reuses them.
 */
package com.mc.cpyr.lib_camera.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_camera.R

class CardViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val container: RelativeLayout = view.findViewById(R.id.container)
    val imageView: ImageView = view.findViewById(R.id.image)
}
