package com.tz.gg.feed.pager

import io.reactivex.rxjava3.core.oO0o0oo_2

internal class ChannelRepository(private val channelId: String) : ItemRepository.PageFetcher {

    override fun fetchPage(page: Int, size: Int): oO0o0oo_2<List<ForumPost>> {
        return ItemRepository.searchItems(channelId)
    }

    override fun fetchTopPages(): oO0o0oo_2<List<StatusResult>> {
        return ItemRepository.fetchItemsWithMemoryCache()
    }
}
