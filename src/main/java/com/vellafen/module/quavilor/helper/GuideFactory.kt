/*
 * Builds highlight guides on a tip view, shows them at once and returns them. Each builder links
 * the library's callbacks to the caller's listeners through private adapters. The visibility
 * adapters pass true to the show and dismiss consumers. The toggle adapters send checked and
 * unchecked toggles to click listeners. createGuide shows one image page and lets touches pass
 * outside. createDualGuide adds a second page that gets the close listener, and blocks touches
 * outside.
 */
package com.vellafen.module.quavilor.helper

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.guide.Guide
import com.mc.cpyr.guide.listener.OnToggleListener
import com.mc.cpyr.guide.listener.OnVisibilityChangedListener
import com.vellafen.api.media.Consumer
import com.vellafen.api.filecache.DensityUtils
import com.vellafen.module.quavilor.R
import com.vellafen.module.quavilor.guide.GuideBindingPage
import com.vellafen.module.quavilor.guide.GuidePlainPage

/**
 * 引导创建工厂
 */
object GuideFactory {
    /**
     * 创建带有蒙层点击的引导
     * @param tip 提示view
     * @param clickListener 点击回调
     * @param showConsumer 显示完成回调
     * @param dismissConsumer 隐藏完成
     */
    fun createGuide(
        activity: FragmentActivity,
        tip: View,
        clickListener: View.OnClickListener?,
        showConsumer: Consumer<Boolean>?,
        dismissConsumer: Consumer<Boolean>?,
    ): Guide {

        // Single-page guide: alpha 0, 8dp highlight corner and padding around the tip, no overlay
        // on the target, and outside touches allowed. Only checked toggles reach clickListener.
        val builder = Guide.Builder()
            .setTargetView(tip)
            .setAlpha(0)
            .setHighlightCorner(DensityUtils.dpToPx(8f))
            .setHighlightPadding(DensityUtils.dpToPx(8f))
            .setOverlayTarget(false)
            .setOutsideTouchable(true)
            .setOnVisibilityChangedListener(ShowDismissCallback(showConsumer, dismissConsumer))
            .setOnToggleListener(CheckedClickAdapter(clickListener))
            .addComponent(GuidePlainPage(R.drawable.quavilor_guide_opt))

        val guide = builder.createGuide(activity)
        // show runs before the return, so callers always get a Guide that show has already been
        // called on.
        guide.show(activity)
        return guide
    }

    /**
     * 创建带有蒙层点击及关闭按钮的引导
     */
    fun createDualGuide(
        activity: FragmentActivity,
        tip: View,
        dragClickListener: View.OnClickListener?,
        optClickListener: View.OnClickListener?,
        closeClickListener: View.OnClickListener?,
        showConsumer: Consumer<Boolean>?,
        dismissConsumer: Consumer<Boolean>?,
    ): Guide {

        // Unlike createGuide, this uses alpha 178 and blocks outside touches. It has two pages:
        // the drag image, then a binding page that holds closeClickListener.
        val builder = Guide.Builder()
            .setTargetView(tip)
            .setAlpha(178)
            .setHighlightCorner(DensityUtils.dpToPx(8f))
            .setHighlightPadding(DensityUtils.dpToPx(8f))
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
            .setOnVisibilityChangedListener(ShowDismissCallbackPair(showConsumer, dismissConsumer))
            .setOnToggleListener(DualClickAdapter(dragClickListener, optClickListener))
            .addComponent(GuidePlainPage(R.drawable.quavilor_guide_drag))
            .addComponent(GuideBindingPage(closeClickListener))
        val guide = builder.createGuide(activity)
        guide.show(activity)
        return guide
    }

    /**
     * Sends each show or dismiss event to its consumer with the value true. A null consumer makes
     * that event a no-op.
     */
    private class ShowDismissCallback(
        private val showConsumer: Consumer<Boolean>?,
        private val dismissConsumer: Consumer<Boolean>?,
    ) : OnVisibilityChangedListener {

        override fun onShow() {
            showConsumer?.accept(true)
        }

        override fun onDismiss() {
            dismissConsumer?.accept(true)
        }
    }

    /**
     * Same forwarding as ShowDismissCallback; only createDualGuide uses it.
     */
    private class ShowDismissCallbackPair(
        private val showConsumer: Consumer<Boolean>?,
        private val dismissConsumer: Consumer<Boolean>?,
    ) : OnVisibilityChangedListener {

        override fun onShow() {
            showConsumer?.accept(true)
        }

        override fun onDismiss() {
            dismissConsumer?.accept(true)
        }
    }

    private class CheckedClickAdapter(private val listener: View.OnClickListener?) :
        OnToggleListener {

        /**
         * Unchecked toggles are dropped. The method returns true whether or not the listener ran.
         */
        override fun onToggle(view: View, isChecked: Boolean): Boolean {
            if (isChecked) {
                listener?.onClick(view)
            }
            return true
        }
    }

    private class DualClickAdapter(
        private val listener: View.OnClickListener?,
        private val listener1: View.OnClickListener?,
    ) : OnToggleListener {
        /**
         * A checked toggle goes to listener (dragClickListener from createDualGuide), an unchecked
         * one to listener1 (optClickListener). The method returns true either way.
         */
        override fun onToggle(view: View, isChecked: Boolean): Boolean {
            if (isChecked) {
                listener?.onClick(view)
            } else {
                listener1?.onClick(view)
            }

            return true
        }

    }

    fun fibonacci(n: Int): Int { // 斐波那契数列
        // Any n below 2, negatives included, is returned unchanged.
        if (n < 2) return n
        var n1 = 0
        var n2 = 1
        // Each pass leaves n2 = F(i) and n1 = F(i-1). For n=3, start at (0,1). i=2 gives n1=1,
        // then the swap gives (1,1). i=3 gives n1=2, then (1,2), so the result is 2.
        for (i in 2..n) {
            n1 += n2
            val tmp = n2
            n2 = n1
            n1 = tmp
        }
        return n2
    }
}
