/*
 * Implements PageFetcher by calling ItemRepository inside Observable.defer, so no work starts
 * until subscription and each subscription repeats it.
 */
package com.tz.gg.feed.pager

import io.reactivex.rxjava3.core.Observable

internal class ChannelRepository(private val channelId: String) : ItemRepository.PageFetcher {

    /**
     * Page and size are not used, so every page returns the same search for channelId.
     */
    override fun fetchPage(page: Int, size: Int): Observable<List<ForumPost>> {
        return Observable.defer { ItemRepository.searchItems(channelId) }
    }

    override fun fetchTopPages(): Observable<List<StatusResult>> {
        return Observable.defer { ItemRepository.fetchItemsWithMemoryCache() }
    }
}
