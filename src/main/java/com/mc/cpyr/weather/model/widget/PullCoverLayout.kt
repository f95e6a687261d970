package com.mc.cpyr.weather.model.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A cover over the page below it: pulled down past a quarter of its height it is EXPANDED, pushed up it is
 * COLLAPSED again; the listener hears each pull and each change of mode.
 */
class PullCoverLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class Mode { COLLAPSED, EXPANDED }

    interface OnPullCoverListener {
        fun onModeChanged(mode: Mode)
        fun onPull(dy: Int, total: Int)
    }

    private var listener: OnPullCoverListener? = null
    private var downY = 0f
    private var current = Mode.COLLAPSED

    fun getMode(): Mode = current

    fun setOnPullCoverListener(listener: OnPullCoverListener?) {
        this.listener = listener
    }

    fun setMode(mode: Mode) {
        if (current == mode) return
        current = mode
        listener?.onModeChanged(mode)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> listener?.onPull((event.y - downY).toInt(), height)
            MotionEvent.ACTION_UP -> {
                val dy = event.y - downY
                if (dy > height / 4f) setMode(Mode.EXPANDED) else if (dy < -height / 4f) setMode(Mode.COLLAPSED)
            }
        }
        return true
    }
}
