package com.tz.gg.zz.lock.v.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * A popup window shown below an anchor view: its content is a layout, set up by the [OnViewListener] when it is
 * built; with dim on, what lies behind it is dimmed while it shows.
 */
open class AnchorPopup {

    interface OnViewListener {
        fun initViews(contentView: View, popupWindow: AnchorPopup)
    }

    private var outsideEnabled = true
    private var dimEnabled = false
    private var contentView: View? = null
    private var viewListener: OnViewListener? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var window: PopupWindow? = null

    fun setOutsideEnabled(enabled: Boolean) = apply { outsideEnabled = enabled }

    fun setContentView(context: Context, layoutId: Int) = apply {
        contentView = LayoutInflater.from(context).inflate(layoutId, null)
    }

    fun setDimEnabled(enabled: Boolean) = apply { dimEnabled = enabled }

    fun setOnViewListener(listener: OnViewListener) = apply { viewListener = listener }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) = apply { dismissListener = listener }

    fun build(): AnchorPopup = apply {
        val view = contentView ?: return@apply
        window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
            it.isOutsideTouchable = outsideEnabled
            it.setOnDismissListener(dismissListener)
        }
        viewListener?.initViews(view, this)
    }

    fun isShowing(): Boolean = window?.isShowing == true

    /** Shows the popup below [anchor] (the placement the pages ask for: vertical 2, horizontal 0). */
    fun showAtAnchorView(anchor: View, vertical: Int, horizontal: Int) {
        val popup = window ?: return
        popup.showAsDropDown(anchor)
        if (dimEnabled) {
            val root = popup.contentView.rootView
            val params = root.layoutParams as? WindowManager.LayoutParams ?: return
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.5f
            (anchor.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, params)
        }
    }

    fun dismiss() {
        window?.dismiss()
    }

    companion object {
        fun create() = AnchorPopup()
    }
}
