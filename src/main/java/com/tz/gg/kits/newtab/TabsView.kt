/*
 * Gives TabsManager its tab strip, pager and items, and gets selection and reload-completed
 * callbacks.
 */
package com.tz.gg.kits.newtab

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.item.TabItem

interface TabsView {

    fun getTabLayout(): TabLayout

    fun getViewPager(): ViewPager

    fun getItems(): List<TabItem>?

    fun onTabSelected(position: Int, item: TabItem)

    fun notifyDataSetChanged()
}
