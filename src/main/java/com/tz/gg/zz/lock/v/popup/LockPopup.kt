package com.tz.gg.zz.lock.v.popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow

/** [AnchorPopup] under the names the ad lock page calls: built by [show], shown at the menu image by [showLoading]. */
class LockPopup : AnchorPopup() {

    fun setCancelable(cancelable: Boolean) = setOutsideEnabled(cancelable)

    fun bindLayout(context: Context, layoutId: Int) = setContentView(context, layoutId)

    fun setAutoPlay(enabled: Boolean) = setDimEnabled(enabled)

    fun setOnBind(bind: (View, LockPopup) -> Unit) = setOnViewListener(object : OnViewListener {
        override fun initViews(contentView: View, popupWindow: AnchorPopup) = bind(contentView, this@LockPopup)
    })

    fun setOnDismissListener(listener: () -> Unit) = setOnDismissListener(PopupWindow.OnDismissListener(listener))

    fun show() = build()

    fun isLoading() = isShowing()

    fun showLoading(anchor: View, vertical: Int, horizontal: Int) = showAtAnchorView(anchor, vertical, horizontal)

    fun hideLoading() = dismiss()

    companion object {
        fun create(): LockPopup = LockPopup()
    }
}
