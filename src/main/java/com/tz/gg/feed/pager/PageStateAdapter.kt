/*
 * Backs a ViewPager2 with one page per StatusResult, building each page's fragment from a
 * FragmentLoader keyed by that result's code.
 */
package com.tz.gg.feed.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dn.vi.app.base.context.ContextSources as AppContext
import com.tz.gg.appproxy.config.bean.AdConfig

class PageStateAdapter(
    fa: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<StatusResult>,
    private val host: AppContext,
    private val config: AdConfig,
    private val preload: Boolean
) : FragmentStateAdapter(fa, lifecycle) {
    override fun getItemCount(): Int {
        return items.size
    }


    override fun createFragment(position: Int): Fragment {
        val id = items[position].code
        val context = host.context
        // blockingFirst waits on the calling thread; since the loader emits during subscribe, it
        // returns at once, and it throws if nothing is emitted.
        val requestBuilder =  FragmentLoader(context, id, config, preload).loadFragment().blockingFirst()
        return requestBuilder.build()
    }
}
