package com.vellafen.apiimpl.ad.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.brilavan.ad.common.ADParam
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.ViewFactory
import com.vellafen.apiimpl.ad.callback.AdEventReporter
import com.vellafen.apiimpl.ad.entity.AdContainer

/**
 * Lays a loaded ad out in its container through a template: the ad's image as its view, its position's name as its title.
 */
internal class NativeViewLoader(private val param: ADParam) : AdViewLoader() {

    override fun createAdView(
        context: Context,
        adSlotName: String,
        lifecycleOwner: LifecycleOwner?,
        reporter: AdEventReporter?
    ): AdViewData {
        val click = View.OnClickListener { reporter?.oO00oOo0(param) }
        val image = ImageView(context).apply {
            setImageBitmap(param.image)
            setOnClickListener(click)
        }
        return AdViewData(0, param.positionName, "", image, 0, null, "", "", null).apply { clickListener = click }
    }

    override fun onLayoutReady(): Boolean = true

    override fun getType(): String = param.type ?: ""

    fun show(container: AdContainer, factory: ViewFactory?, reporter: AdEventReporter): Boolean {
        val shown = attachAd(param.positionName, container, factory, reporter)
        if (shown) {
            reporter.oO0OOo0o(param)
        }
        return shown
    }
}
