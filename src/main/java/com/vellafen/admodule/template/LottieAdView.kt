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
        binding = LottieAdBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.animationView.apply {
            setImageAssetsFolder(StringDecryptor.decrypt(byteArrayOf(), 77))
            setAnimation(StringDecryptor.decrypt(byteArrayOf(), 128))
            repeatCount = LottieDrawable.INFINITE
            oOoOO00o()
        }
        return binding.root
    }

    override fun getImageView(): ImageView? {
        return binding.imageView
    }

    override fun getIconView(): ImageView? {
        return binding.iconView
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun getSubtitleView(): TextView? {
        return binding.subtitleView
    }

    override fun getActionView(): View? {
        return binding.actionView
    }

    override fun getContainer(): ViewGroup? {
        return binding.container
    }
}
