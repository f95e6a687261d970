/*
 * Keeps a TabLayout in step with a ViewPager2. Selecting a page selects the matching tab and
 * reports the position to a consumer. Scrolling moves the tab indicator. The listener remembers
 * the current and previous scroll states so onPageScrolled can tell a user drag from a
 * programmatic settle.
 */
package com.tz.gg.feed.pager

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

internal class TabPageChangeListener(
    private val tabLayout: TabLayout,
    private val callback: Consumer<Int>
) : ViewPager2.OnPageChangeCallback() {

    private var state = 0
    private var previousState = 0

    override fun onPageSelected(position: Int) {
        // getTabAt returns null for an out-of-range position, so extra pages skip tab selection
        // but still reach the callback.
        tabLayout.getTabAt(position)?.select()
        callback.accept(position)
    }

    override fun onPageScrollStateChanged(newState: Int) {
        previousState = state
        state = newState
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // State 2 is SETTLING and 1 is DRAGGING; the indicator and text update together unless the
        // pager is settling without a drag just before.
        val dispatchUpdatesTogether = state != 2 || previousState == 1
        // Text selection is skipped only when settling straight from idle (0), as in a
        // programmatic page change. Example: previous 0 and current 2 give false.
        val updateSelectedText = state != 2 || previousState != 0
        tabLayout.setScrollPosition(position, positionOffset, dispatchUpdatesTogether, updateSelectedText)
    }
}
