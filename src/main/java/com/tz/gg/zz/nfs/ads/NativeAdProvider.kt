/*
 * Gives the CPU repository base class its channel listings, using one ChannelDataSource per
 * provider that every createCpuSource call returns.
 */
package com.tz.gg.zz.nfs.ads

import android.content.Context
import com.tz.gg.feed.pager.ItemRepository

class NativeAdProvider(
    placementId: String,
    context: Context,
    channel: String,
) : AbstractCpuRepository(placementId, context, channel) {
    private val dataSource: ItemRepository.PageFetcher = ChannelDataSource()
    override fun createCpuSource(): ItemRepository.PageFetcher {
        return dataSource
    }
}
