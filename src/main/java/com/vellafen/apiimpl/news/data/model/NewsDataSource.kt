package com.vellafen.apiimpl.news.data.model

import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.media.Resource

/**
 * A source of news: the channels of a type, a channel's page of articles, and the articles kept per channel.
 */
interface NewsDataSource {

    suspend fun loadDefaultNews(page: Int): Resource<List<AdDetail>>

    suspend fun getCachedNews(channelName: String): List<AdDetail>?

    suspend fun loadNews(channelName: String, page: Int): Resource<List<AdDetail>>

    suspend fun cacheNews(channelId: String, data: List<AdDetail>?): Boolean

    suspend fun getChannelList(type: Int): Resource<List<StringPair>>
}
