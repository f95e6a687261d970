/*
 * Builds an ad view, wraps it and places it into an AdContainer, reusing one softly held instance
 * between calls. attachAd takes the cached view or calls createView. createView asks the subclass
 * for AdViewData, picks a ViewFactory and wraps the built view in a ScaleFrameLayout, arranging
 * for onLayoutReady after layout. Before the container receives the view together with getType(),
 * the view is detached from any old parent. Any exception is printed, reported through
 * closeWithReason and returned as false.
 */
package com.vellafen.apiimpl.ad.view

import androidx.core.view.ViewCompat as ViewLayoutUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.OooOo00
import androidx.appcompat.widget.oOoo00oO
import androidx.lifecycle.LifecycleOwner as o0Oo0O00
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.ViewFactory
import com.vellafen.apiimpl.ad.callback.AdEventReporter
import com.vellafen.apiimpl.ad.entity.AdContainer
import com.vellafen.apiimpl.ad.view2.ScaleFrameLayout
import java.lang.ref.SoftReference

/**
 * 聚合
 * VIEW 类广告加载逻辑
 *
 */
internal abstract class AdViewLoader : AdViewContract {

    /**
     * The view is held by a soft reference, so it can be dropped under memory pressure. attachAd
     * then rebuilds it, and clearCache forces a rebuild.
     */
    private var cachedView: SoftReference<View>? = null

    open fun clearCache() {
        cachedView = null
    }

    abstract fun createAdView(
        context: Context,
        adSlotName: String,
        lifecycleOwner: o0Oo0O00?,
        reporter: AdEventReporter?
    ): AdViewData

    abstract fun onLayoutReady(): Boolean

    abstract fun getType(): String

    private fun createView(
        tag: String,
        adContainer: AdContainer,
        hold: ViewFactory?,
        reporter: AdEventReporter?
    ): View {
        val context = adContainer.getContext() ?: throw Exception(StringDecryptor.decrypt(byteArrayOf(), 132))
        val adview: AdViewData =
            createAdView(context, tag, adContainer.getLifecycleOwner(), reporter)
        // Rank 4 always uses OooOo00, even when a factory is passed in. Otherwise a null hold
        // falls back to oOoo00oO.
        val h: ViewFactory = when {
            adview.rank == 4 -> OooOo00()
            hold == null -> oOoo00oO()
            else -> hold
        }

        val frameLayout = ScaleFrameLayout(context)

        when {
            //并不能保证， 返回true 的时候 计算宽高一定有结果。
            //仍然需要使用 OnLayout 回调保证
            ViewLayoutUtils.isLaidOut(frameLayout) && !frameLayout.isLayoutRequested -> {
                onLayoutReady()
            }
            else -> {
                frameLayout.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before calling onLayoutReady, so that call
                        // happens only on the first layout change.
                        v.removeOnLayoutChangeListener(this)
                        onLayoutReady()
                    }
                })
            }
        }

        //这里的循环引用 本质上只是使用软应用去保存它， 那么释放的时候会将 frameLayout 、adview 一起释放掉

        val viewWarp = h.createView(
            context,
            frameLayout,
            adview
        )
        // Padding moves from the factory's view onto the frame and is then cleared on the inner
        // view, so it is applied once, around the scaled content.
        frameLayout.setPadding(
            viewWarp.paddingStart, viewWarp.paddingTop,
            viewWarp.paddingEnd, viewWarp.paddingBottom
        )
        viewWarp.setPadding(0, 0, 0, 0)

        frameLayout.setContent(viewWarp, adview.width, adview.height, adview.rank)

        return frameLayout
    }

    /**
     * @param containerView 被装载点
     * @param adSlotName ad name
     */
    protected fun attachAd(
        adSlotName: String,
        containerView: AdContainer,
        hold: ViewFactory?,
        reporter: AdEventReporter?
    ): Boolean {
        return try {
            // When a cached view is still alive, createView is skipped, so the hold and reporter
            // passed on this call are not used to build it.
            val view: View = cachedView?.get()
                ?: createView(
                    adSlotName,
                    containerView,
                    hold,
                    reporter
                ).apply {
                    cachedView = SoftReference(this)
                }
            // A view can have only one parent, so it is removed from its previous ViewGroup before
            // the new container adds it.
            view.parent?.let {
                if (it is ViewGroup) {
                    it.removeView(view)
                }
            }
            containerView.oO00oOo0(view, getType())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            reporter?.closeWithReason()
            false
        }
    }

}
