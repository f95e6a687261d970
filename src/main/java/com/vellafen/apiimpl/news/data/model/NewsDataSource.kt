package com.vellafen.apiimpl.news.data.model

import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.apiimpl.news.data.baidu.News360Impl
import com.vellafen.apiimpl.news.data.model.impl.NewsBaiduImpl

/**
 * A source of news: the channels of a type, a channel's page of articles, and the articles kept per channel.
 */
interface NewsDataSource {

    suspend fun loadDefaultNews(page: Int): Resource<List<AdDetail>>

    suspend fun getCachedNews(channelName: String): List<AdDetail>?

    suspend fun loadNews(channelName: String, page: Int): Resource<List<AdDetail>>

    suspend fun cacheNews(channelId: String, data: List<AdDetail>?): Boolean

    suspend fun getChannelList(type: Int): Resource<List<StringPair>>

    companion object {
        /** The source of the online config's news placement: the news server at placement 0, else the Baidu feed. */
        val instance: NewsDataSource
            get() = if (FragmentConfig.instance.currentResult?.matchesState(0) == true) News360Impl.mInstance
            else NewsBaiduImpl.instance
    }
}
