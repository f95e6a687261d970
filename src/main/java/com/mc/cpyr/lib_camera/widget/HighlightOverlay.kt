/*
 * Full-window overlay that inflates its highlight layout into itself when built, is laid over an
 * activity's decor view, and takes itself off on the first touch. attachToActivity records the
 * decor view so removeFromParent can later detach from it.
 */
package com.mc.cpyr.lib_camera.widget

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.databinding.HighlightBinding

class HighlightOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Property initializers declared below this block run after it, so activity, viewGroup and
     * canTouchOtherView must not be set here or they would be reset.
     */
    init {
        Log.d(
            StringDecryptor.decrypt(byteArrayOf(), 177),
            StringDecryptor.decrypt(byteArrayOf(), 110)
        )
        inflateBinding()
    }

    private fun inflateBinding() {
        // attachToRoot is true, so the inflated views become children of this layout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.highlight_overlay,
            this,
            true
        )
    }

    lateinit var binding: HighlightBinding

    var activity: Activity? = null

    /**
     * Never assigned in this class; reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tranTargetPointF: PointF

    lateinit var highLightRect: Rect
    var viewGroup: ViewGroup? = null
    var canTouchOtherView = false

    fun attachToActivity(activity: Activity) {
        val decorView = activity.window.decorView
        viewGroup = decorView as ViewGroup
        // MATCH_PARENT on both axes makes the overlay cover the whole window, so every touch there
        // reaches it.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewGroup!!.addView(this)
    }

    fun removeFromParent() {
        viewGroup?.removeView(this)
    }

    // 任意触摸都会将遮罩从父布局移除，并消费该事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        removeFromParent()
        return true
    }
}
