/*
 * Builds an ad layout whose animation view loops a Lottie animation, then hands the inflated
 * layout's child views to AbstractViewFactory through the overridden view properties.
 * createContent must run before any property is read, because each getter reads the lateinit
 * binding that it assigns.
 */
package com.vellafen.admodule.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.security.decrypt.StringDecryptor
import com.airbnb.lottie.LottieDrawable
import com.vellafen.admodule.databinding.LottieAdBinding
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory

internal class LottieAdView : AbstractViewFactory() {

    private lateinit var binding: LottieAdBinding

    override fun createContent(context: Context, parent: ViewGroup, ad: AdViewData): View {
        // Inflates with attachToRoot false, so the caller decides where the returned root is
        // added.
        binding = LottieAdBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.animationView.apply {
            // The image folder and the animation name are both resolved through StringDecryptor
            // before playback starts.
            setImageAssetsFolder(StringDecryptor.decrypt(byteArrayOf(), 77))
            setAnimation(StringDecryptor.decrypt(byteArrayOf(), 128))
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }

    override val imageView: ImageView?
        get() = binding.imageView

    override val iconView: ImageView?
        get() = binding.iconView

    override val titleView: TextView?
        get() = binding.titleView

    override val subtitleView: TextView?
        get() = binding.subtitleView

    override val actionView: View?
        get() = binding.actionView

    override val container: ViewGroup?
        get() = binding.container
}
