package com.tz.gg.zz.nfs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.tz.gg.feed.pager.R

/** Binding of layout tabs_fragment (the feed pager's TabsFragment). */
class TabsFragmentBinding(root: View) : PlainBinding(root) {
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
    val placeholder: View = root.findViewById(R.id.placeholder)
    val loadingView: View = root.findViewById(R.id.loading_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TabsFragmentBinding(inflater.inflate(R.layout.tabs_fragment, parent, attachToParent))
    }
}
