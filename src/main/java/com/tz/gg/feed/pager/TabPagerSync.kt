/*
 * Moves a ViewPager2 to follow a TabLayout: selecting a tab sets the pager's current item to that
 * tab's position.
 */
package com.tz.gg.feed.pager

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal class TabPagerSync(
    private var pager: ViewPager2,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab does nothing, and pager swipes do not update the tabs through this listener.
        tab?.let { pager.currentItem = it.position }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
