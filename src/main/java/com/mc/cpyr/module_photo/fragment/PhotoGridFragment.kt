package com.mc.cpyr.module_photo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mc.cpyr.lib_camera.R
import com.mc.cpyr.lib_camera.adapter.ImageViewHolder
import com.mc.cpyr.module_photo.model.ImageItem

/**
 * A gallery page: the photos that [PhotoViewModel] reads from the media store, in a grid.
 */
class PhotoGridFragment : Fragment() {

    private val viewModel: PhotoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = GridLayoutManager(inflater.context, 3)
        val adapter = PhotoAdapter()
        list.adapter = adapter
        viewModel.getPhotos().observe(viewLifecycleOwner) { adapter.submit(it) }
        viewModel.loadImages()
        return list
    }

    private class PhotoAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        private var items: List<ImageItem> = emptyList()

        fun submit(list: List<ImageItem>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
            ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_image, parent, false))

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            Glide.with(holder.thumbnailView).load(items[position].path).into(holder.thumbnailView)
        }
    }
}
