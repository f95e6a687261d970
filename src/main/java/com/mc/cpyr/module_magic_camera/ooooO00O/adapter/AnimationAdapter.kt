/*
 * Shows one looping Lottie animation per face template in a list, choosing the animation file and
 * its image folder from the template's face type. Each time a row is bound, the adapter sets the
 * files for that type, makes the animation loop and starts it. Taps on the animation view are sent
 * to the adapter's child-click listener.
 */
package com.mc.cpyr.module_magic_camera.ooooO00O.adapter

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.model.FaceTemplate
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class AnimationAdapter(data: MutableList<FaceTemplate>) :
    BaseQuickAdapter<FaceTemplate, BaseViewHolder>(R.layout.item_face_animation, data) {
    init {
        // Registering the animation view here sends taps on it to the child-click listener instead
        // of the whole-row click.
        addChildClickViewIds(R.id.animation)
    }

    override fun convert(holder: BaseViewHolder, item: FaceTemplate) {
        holder.getView<LottieAnimationView>(R.id.animation).apply {
            // Only these four types set files; any other type leaves the view with whatever
            // animation it already holds.
            when (item.type) {
                FaceType.BACK_CHILDHOOD -> {
                    // The animation file and its image folder are set as a pair, so the frames'
                    // images load from the matching assets folder.
                    setAnimation(StringDecryptor.decode(byteArrayOf(), 112))
                    setImageAssetsFolder(StringDecryptor.decode(byteArrayOf(), 207))
                }
                FaceType.SWAP_GENDER -> {
                    setAnimation(ByteDecoder.decode(byteArrayOf(), 189))
                    setImageAssetsFolder(StringDecryptor.decode(byteArrayOf(), 236))
                }
                FaceType.CARTOON -> {
                    setAnimation(ByteDecoder.decode(byteArrayOf(), 155))
                    setImageAssetsFolder(StringDecryptor.decode(byteArrayOf(), 19))
                }
                FaceType.AGE_CHANGE -> {
                    setAnimation(ByteDecoder.decode(byteArrayOf(), 70))
                    setImageAssetsFolder(StringDecryptor.decode(byteArrayOf(), 98))
                }
                else -> {}
            }
            // An infinite repeat count keeps the animation looping until it is stopped, and
            // playAnimation starts it again on every bind.
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }
}
