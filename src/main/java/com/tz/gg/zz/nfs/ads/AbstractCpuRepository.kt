/*
 * Adapts a content-unit ad loader into a feed page fetcher. fetchPage asks the shared CpuAdLoader
 * for the parsed page index, drops entries of one excluded type, and wraps the rest as
 * NativeAdInfo articles whose click handler pushes the current font level back to the loader. Top
 * pages come from whatever fetcher the subclass returns from createCpuSource, which is built again
 * on each call.
 */
package com.tz.gg.zz.nfs.ads

import android.content.Context
import android.view.View
import app.security.decrypt.ByteDecoder
import androidx.core.util.Consumer
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.tz.gg.pipe.settings.hub.AppSettingsHub
import com.tz.gg.feed.pager.Article
import com.tz.gg.feed.pager.ArticleSummary
import com.tz.gg.feed.pager.ItemRepository
import com.tz.gg.zz.nfs.baidu.api.CpuAdLoader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

abstract class AbstractCpuRepository(
    private val pageIndexText: String,
    private val context: Context,
    val placementId: String,
) : ItemRepository.PageFetcher {

    /**
     * Built on first use, then shared by every later fetch and by the click handlers attached to
     * the articles.
     */
    private val apiHolder: CpuAdLoader by lazy {
        CpuAdLoader(context, placementId)
    }

    private var cachedPageIndex = -1

    /**
     * Parses once and caches the result, with -1 meaning not parsed yet; for example "1080" gives
     * 1080, while empty text leaves the cache at -1, so -1 is passed on every call.
     */
    private fun parsePageIndex(): Int {
        if (cachedPageIndex == -1 && !pageIndexText.isNullOrEmpty()) {
            // Text that is not a number falls back to 1022
            cachedPageIndex = pageIndexText.toIntOrNull() ?: 1022
        }
        return cachedPageIndex
    }

    /**
     * param1 and param2 are ignored, so every call requests the same page index.
     */
    override fun fetchPage(param1: Int, param2: Int): Observable<List<Article>> {
        return apiHolder.loadAd2(parsePageIndex())
            .map(object : Function<List<IBasicCPUData>, List<Article>> {
                override fun apply(items: List<IBasicCPUData>): List<Article> {
                    val filtered = ArrayList<IBasicCPUData>()
                    for (item in items) {
                        // Entries of the excluded type are skipped
                        if (item.type != ByteDecoder.decode(byteArrayOf(), 108)) {
                            filtered.add(item)
                        }
                    }
                    return filtered.map { rawData ->
                        NativeAdInfo.build(rawData).apply {
                            setClickListener(object : Consumer<View> {
                                override fun accept(view: View) {
                                    apiHolder.setFontSize(AppSettingsHub.getInstance().getFontLevel())
                                }
                            })
                        }
                    }
                }
            })
    }

    override fun fetchTopPages(): Observable<List<ArticleSummary>> {
        return createCpuSource().fetchTopPages()
    }

    abstract fun createCpuSource(): ItemRepository.PageFetcher
}
