/*
 * Supplies a fixed list of eight ArticleSummary items as the top pages, each pairing a decoded
 * label with a numeric id and one shared decoded value. Paging is not supported, so fetchPage
 * always emits an error instead of articles.
 */
package com.tz.gg.zz.nfs.ads

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tz.gg.feed.pager.Article
import com.tz.gg.feed.pager.ArticleSummary
import com.tz.gg.feed.pager.ItemRepository
import io.reactivex.rxjava3.core.Observable

class DefaultCpuSource : ItemRepository.PageFetcher {

    /**
     * The id is stored as its decimal string, so 1057 becomes "1057", and the third field is the
     * same for every item.
     */
    private fun addItem(list: MutableList<ArticleSummary>, uid: Int, subType: String) {
        list.add(
            ArticleSummary(subType, uid.toString(), ByteDecoder.decode(byteArrayOf(), 106))
        )
    }

    fun buildItems(): List<ArticleSummary> {
        // The capacity of 25 is only an initial size; eight entries are added, and the order of
        // these calls is the order emitted.
        val list = ArrayList<ArticleSummary>(25)
        addItem(list, 1057, StringDecryptor.decrypt2(byteArrayOf(), 26))
        addItem(list, 1064, StringDecryptor.decrypt2(byteArrayOf(), 38))
        addItem(list, 1060, StringDecryptor.decrypt2(byteArrayOf(), 234))
        addItem(list, 1059, StringDecryptor.decrypt2(byteArrayOf(), 120))
        addItem(list, 1063, StringDecryptor.decrypt2(byteArrayOf(), 70))
        addItem(list, 1066, ByteDecoder.decode(byteArrayOf(), 250))
        addItem(list, 1061, ByteDecoder.decode(byteArrayOf(), 19))
        addItem(list, 1062, StringDecryptor.decrypt2(byteArrayOf(), 159))
        return list
    }

    override fun fetchPage(param1: Int, param2: Int): Observable<List<Article>> {
        return Observable.error(
            IllegalStateException(ByteDecoder.decode(byteArrayOf(), 144))
        )
    }

    override fun fetchTopPages(): Observable<List<ArticleSummary>> {
        return Observable.just(buildItems())
    }
}
