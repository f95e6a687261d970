/*
 * Supplies a fixed list of content channels to a paged feed repository. getChannels builds twelve
 * ArticleSummary entries, each pairing a numeric channel id with a name produced at runtime by
 * StringDecryptor or StringDecoder, and fetchTopPages emits that list. Paged article fetching is
 * not provided, because fetchPage only emits an error.
 */
package com.tz.gg.zz.nfs.ads

import com.tz.gg.feed.pager.Article
import com.tz.gg.feed.pager.ArticleSummary
import com.tz.gg.feed.pager.ItemRepository
import io.reactivex.rxjava3.core.Observable
import shield.text.crypt.codec.strings.StringDecoder
import app.security.decrypt.StringDecryptor

class ChannelDataSource : ItemRepository.PageFetcher {
    /**
     * Stores the id in its decimal string form as the second ArticleSummary argument; the third
     * argument comes from the same decrypt call for every channel.
     */
    private fun addChannel(channels: MutableList<ArticleSummary>, id: Int, name: String) {

        channels.add(ArticleSummary(name,
            id.toString(), StringDecryptor.decrypt(byteArrayOf(), 240)))
    }


    fun getChannels(): List<ArticleSummary> {
        // A capacity of 25 holds all twelve entries added below without the list resizing.
        val channels: MutableList<ArticleSummary> =
            ArrayList(25)
        addChannel(channels, 1022, StringDecryptor.decrypt(byteArrayOf(), 220))
        addChannel(channels, 1081, StringDecryptor.decrypt(byteArrayOf(), 211))
        addChannel(channels, 1043, StringDecryptor.decrypt(byteArrayOf(), 242))
        addChannel(channels, 1025, StringDecryptor.decrypt(byteArrayOf(), 233))
        addChannel(channels, 1042, StringDecoder.decode(byteArrayOf(), 175))
        addChannel(channels, 1080, StringDecryptor.decrypt(byteArrayOf(), 120))
        addChannel(channels, 1035, StringDecoder.decode(byteArrayOf(), 63))
        addChannel(channels, 1007, StringDecoder.decode(byteArrayOf(), 219))
        addChannel(channels, 1012, StringDecryptor.decrypt(byteArrayOf(), 252))
        addChannel(channels, 1034, StringDecoder.decode(byteArrayOf(), 89))
        addChannel(channels, 1006, StringDecryptor.decrypt(byteArrayOf(), 33))
        addChannel(channels, 1068, StringDecryptor.decrypt(byteArrayOf(), 208))
        // The order of the addChannel calls is the order consumers receive, with id 1022 first and
        // 1068 last.
        return channels
    }

    /**
     * getChannels runs when fetchTopPages is called, not when the Observable is subscribed, so
     * every subscriber to one returned Observable gets the same list.
     */
    override fun fetchTopPages(): Observable<List<ArticleSummary>> =
        Observable.just(getChannels())

    override fun fetchPage(pageNum: Int,
        pageSize: Int): Observable<List<Article>> {
        // The error carries a decrypted message, and no page number or size is examined.
        return Observable.error(IllegalStateException(StringDecryptor.decrypt(byteArrayOf(), 39)))
    }

}
