package com.mc.cpyr.module_photo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_photo.fragment.PhotoGridFragment

/**
 * The gallery's two tabs; each page lists the media store's photos.
 */
class GalleryPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = PhotoGridFragment()
}
