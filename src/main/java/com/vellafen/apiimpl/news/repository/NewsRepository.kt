package com.vellafen.apiimpl.news.repository

import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.media.Resource
import com.vellafen.apiimpl.news.data.model.NewsDataSource

/**
 * The news lists' data: a channel's pages from the source, the last good page kept as the channel's history.
 */
class NewsRepository(private val source: NewsDataSource = NewsDataSource.instance) {

    suspend fun loadNews(channel: String?, page: Int): Resource<List<AdDetail>> {
        val result = if (channel == null) source.loadDefaultNews(page) else source.loadNews(channel, page)
        if (result.isSuccess && channel != null) {
            source.cacheNews(channel, result.data)
        }
        return result
    }

    suspend fun loadHistory(channel: String?): List<AdDetail>? =
        channel?.let { source.getCachedNews(it) }

    suspend fun loadNewsList(type: Int): Resource<List<StringPair>> = source.getChannelList(type)
}
