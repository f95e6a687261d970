/*
 * Binds Resolution list items to an ad view. Each holder comes from ConfigBean.create, and each
 * bind asks AdDisplayHelper to show the ad for adSlot inside the holder's root.
 */
package com.mc.cpyr.lib_camera.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.o0Oo0O00
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.ui.ZoomPanel
import com.mc.cpyr.lib_common.ads.AdDisplayHelper

class AdViewAdapter(
    private val lifecycleOwner: o0Oo0O00, private var adSlot: String
) : ItemViewBinder<Resolution, ConfigBean>() {
    override fun onBindViewHolder(
        holder: ConfigBean, item: Resolution
    ) {
        // The holder's itemView is cast to ViewGroup, and the item's width and height are not
        // passed along.
        AdDisplayHelper.showAd(
            adSlot,
            holder.itemView as ViewGroup,
            lifecycleOwner,
            ZoomPanel()
        ) {

        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): ConfigBean = ConfigBean.create(parent)

}
