package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh layout whose spinner shows the loading state of the page. */
class SwipeRefreshLoadingStateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs)
