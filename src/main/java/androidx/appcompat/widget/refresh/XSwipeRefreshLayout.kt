package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout that also loads more: when its list is scrolled down to the end while the state is
 * NORMAL, it turns to LOADING and calls the load listener; the page sets NORMAL or NO_MORE with the result.
 */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    fun interface OnLoadListener {
        fun onLoad()
    }

    private var loadState = LoadState.NORMAL
    private var loadListener: OnLoadListener? = null

    fun setOnLoadListener(listener: OnLoadListener) {
        loadListener = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().forEach {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
                }
            })
        }
    }

    private fun loadMore() {
        if (loadState == LoadState.NORMAL && !isRefreshing) {
            loadState = LoadState.LOADING
            loadListener?.onLoad()
        }
    }
}
