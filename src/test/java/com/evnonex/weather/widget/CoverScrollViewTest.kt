package com.evnonex.weather.widget

import android.view.LayoutInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.dn.cxs.evnonex.weather.databinding.CoverPageBinding
import com.evnonex.weather.R
import com.evnonex.weather.ResourceIdsBatchC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoverScrollViewTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theHomePageBindingFindsItsScrollViewAndRefreshLayout() {
        val root = LayoutInflater.from(context).inflate(ResourceIdsBatchC.coverScrollLayout, null)
        val binding = CoverPageBinding(null, root)
        assertSame(root.findViewById<View>(R.id.cover_scroll_view), binding.scrollView)
        assertSame(root.findViewById<View>(R.id.cover_refresh_layout), binding.refreshLayout)
    }

    @Test
    fun scrolledToItsEndTheViewIsInCoverModeOnlyWhenItHasNews() {
        val modes = mutableListOf<ScrollMode>()
        val view = CoverScrollView(context).apply {
            addView(View(context).apply { minimumHeight = 300 })
            setOnScrollEventListener(object : OnScrollEventListener {
                override fun onScroll(scrollX: Int, scrollY: Int) {}
                override fun onScrollModeChanged(state: ScrollMode) { modes += state }
            })
            measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            layout(0, 0, 100, 100)
        }
        view.scrollTo(0, 200)
        assertEquals(emptyList<ScrollMode>(), modes)
        view.scrollTo(0, 0)
        view.setHasNews(true)
        view.scrollTo(0, 200)
        view.initScroll()
        assertEquals(listOf(ScrollMode.COVER, ScrollMode.DEFAULT), modes)
    }
}
