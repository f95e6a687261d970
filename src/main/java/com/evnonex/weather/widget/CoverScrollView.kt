package com.evnonex.weather.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** How the home page stands: its own content (DEFAULT), or scrolled on to the news below it (COVER). */
enum class ScrollMode { DEFAULT, COVER }

interface OnScrollEventListener {
    fun onScroll(scrollX: Int, scrollY: Int)
    fun onScrollModeChanged(state: ScrollMode)
}

/** The home page's scroll view; once it has news and is scrolled to its end, it is in COVER mode. */
class CoverScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    private var listener: OnScrollEventListener? = null
    private var hasNews = false
    private var mode = ScrollMode.DEFAULT

    fun setOnScrollEventListener(l: OnScrollEventListener?) {
        listener = l
    }

    fun setHasNews(hasNews: Boolean) {
        this.hasNews = hasNews
    }

    fun initScroll() {
        scrollTo(0, 0)
        changeMode(ScrollMode.DEFAULT)
    }

    fun scrollToTop() {
        smoothScrollTo(0, 0)
        changeMode(ScrollMode.DEFAULT)
    }

    fun scrollToTopWithTime() {
        smoothScrollTo(0, 0, 300)
        changeMode(ScrollMode.DEFAULT)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScroll(l, t)
        val bottom = getChildAt(0)?.let { it.height - height } ?: 0
        changeMode(if (hasNews && bottom > 0 && t >= bottom) ScrollMode.COVER else ScrollMode.DEFAULT)
    }

    private fun changeMode(newMode: ScrollMode) {
        if (newMode != mode) {
            mode = newMode
            listener?.onScrollModeChanged(newMode)
        }
    }
}
