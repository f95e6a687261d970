/*
 * Binds camera templates to rows that show a rounded, center-cropped image and a title. A selected
 * template gets a different background drawable from an unselected one. The image view takes child
 * clicks, so the screen can react to a tap and update which template is selected.
 */
package com.mc.cpyr.module_magic_camera.ooooO00O.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.model.CameraTemplate
import org.jetbrains.anko.dip

class BackgroundImageAdapter(data: MutableList<CameraTemplate>) :
    BaseQuickAdapter<CameraTemplate, BaseViewHolder>(R.layout.item_background_image, data) {
    init {
        addChildClickViewIds(R.id.background_image)
    }

    override fun convert(holder: BaseViewHolder, item: CameraTemplate) {
        holder.getView<AppCompatImageView>(R.id.background_image).apply {
            // The background is set in both branches, so a reused row never keeps the selected
            // look from an earlier item.
            if (item.isSelected) {
                setBackgroundResource(R.drawable.bg_item_selected)
            } else {
                setBackgroundResource(R.drawable.bg_item_unselected)
            }
            // CenterCrop runs before RoundedCorners, so the 12dp corners are cut from the already
            // cropped image; the dp value is converted with the application context.
            Glide.with(this).load(item.imageUrl).apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(AppContext.getContext().dip(12))
                )
            ).into(this)
        }
        holder.setText(R.id.title, item.title)
    }
}
