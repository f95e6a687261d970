/*
 * Supplies the news module to the host as a FragmentFactory. Each tab comes from
 * NewsTabFragment.newInstance, and availability is reported by having NewsCacheManager load
 * resources and answer the consumer.
 */
package com.vellafen.apiimpl.news

import androidx.fragment.app.Fragment
import com.baidu.mobads.sdk.api.AppActivity
import com.vellafen.api.media.Consumer
import com.vellafen.api.ui.fragment.FragmentFactory
import com.vellafen.apiimpl.news.cache.NewsCacheManager
import com.vellafen.apiimpl.news.tab.NewsTabFragment

internal class NewsApiImpl: FragmentFactory {

    init {
        // Runs on every construction, before any fragment is created, passing true to the ad SDK's
        // AppActivity.canLpShowWhenLocked.
        AppActivity.canLpShowWhenLocked(true)
    }

    override fun createFragment(
        tabType: Int,
        tag: String
    ): Fragment = NewsTabFragment.newInstance(tabType = tabType, tag = tag)


    override fun checkAvailable(consumer: Consumer<Boolean>) {
        //请求资源
        NewsCacheManager.instance.load(consumer)
    }


}
