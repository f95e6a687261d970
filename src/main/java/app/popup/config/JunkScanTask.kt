/*
 * Scans cache entries through a secondary cache task, adds up their sizes and offers a popup to
 * delete them. showIfValid resets the shared state, runs the scan and refreshes the popup texts.
 * Each found Album goes into pendingItems, and its size is added to cacheBytes. canShow reads that
 * total. The first step of popupGroup deletes the collected entries. The other two steps only
 * wait.
 */
package app.popup.config

import android.graphics.Color
import app.popup.core.model.PopupBase
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.utils.CacheSizeFormatter
import com.dn.vi.app.cm.utils.HighlightTextHelper
import com.vellafen.api.cache.CacheFactory
import com.vellafen.api.cache.task.CacheTask
import com.vellafen.api.media.Album
import com.tz.gg.feed.pager.NfsConstants
import com.tz.gg.popup.entity.PopupInfo
import com.tz.gg.popup.entity.PopupTask
import com.tz.gg.popup.entity.SceneGroup
import kotlinx.coroutines.delay

class JunkScanTask : PopupBase() {

    /**
     * The task is created on first use of apiClient and reused afterwards, so scanning and
     * deleting go through one instance.
     */
    private val apiClientHolder by lazy {
        CacheFactory.newSecondaryTask()
    }

    private val apiClient: CacheTask
        get() = apiClientHolder

    /**
     * Running byte total: zeroed at each scan, raised per found entry, lowered per deleted entry.
     */
    private var cacheBytes = 0L
    /**
     * Emptied only at the start of showIfValid, not after deletion.
     */
    private val pendingItems = mutableListOf<Album>()

    /**
     * The formatted value and unit are joined with no separator, and only that joined size text is
     * colored and bold within the surrounding decoded strings.
     */
    private fun buildCacheSizeText(): CharSequence {
        val text = CacheSizeFormatter.formatValue(cacheBytes) + CacheSizeFormatter.formatUnit(cacheBytes)
        return HighlightTextHelper.highlight(
            StringDecryptor.decode(byteArrayOf(), 37) + text + ByteDecoder.decode(byteArrayOf(), 212),
            arrayOf(text.toString()),
            Color.parseColor(ByteDecoder.decode(byteArrayOf(), 163)),
            bold = true
        )
    }

    private fun buildFooterText(): CharSequence {
        val text = CacheSizeFormatter.formatValue(cacheBytes) + CacheSizeFormatter.formatUnit(cacheBytes)
        return HighlightTextHelper.highlight(
            ByteDecoder.decode(byteArrayOf(), 236) + text + ByteDecoder.decode(byteArrayOf(), 87),
            arrayOf(text.toString()),
            Color.parseColor(ByteDecoder.decode(byteArrayOf(), 223)),
            bold = true
        )
    }

    // Only worth showing once more than 20 MB of cache was found
    override fun canShow(item: Any?): Boolean {
        // The comparison is strict, so exactly 20,971,520 bytes does not qualify.
        return cacheBytes > 20 * 1024 * 1024
    }

    override val popupGroup: SceneGroup
        get() {
        // A new group is built on each read, and its first task works on whatever pendingItems
        // holds when it runs.
        return SceneGroup(
            StringDecryptor.decode(byteArrayOf(), 202),
            "",
            arrayListOf(
                PopupTask(ByteDecoder.decode(byteArrayOf(), 40)) {
                    pendingItems.forEach { item ->
                        apiClient.deleteEntries(item)
                        // Each deleted entry lowers the total by its size, so the total drops with
                        // each deletion.
                        cacheBytes -= item.size
                    }
                    // Each of the three steps waits 700 ms, so the group takes at least 2.1 s.
                    delay(700L)
                    true
                },
                PopupTask(ByteDecoder.decode(byteArrayOf(), 185)) {
                    delay(700L)
                    true
                },
                PopupTask(ByteDecoder.decode(byteArrayOf(), 63)) {
                    delay(700L)
                    true
                }
            )
        )
    }

    override suspend fun showIfValid(item: Any?): Boolean {
        return try {
            // Resetting first keeps repeated scans from adding to earlier results.
            pendingItems.clear()
            cacheBytes = 0L
            apiClient.execute { data ->
                pendingItems.add(data)
                cacheBytes += data.size
            }
            popupInfo.buttonText = buildFooterText()
            popupInfo.extra = buildCacheSizeText()
            true
        } catch (err: Exception) {
            false
        }
    }

    override fun buildPopupInfo(): PopupInfo {
        // The size texts use cacheBytes as it stands now, and showIfValid later replaces
        // buttonText and extra with fresh ones.
        return PopupInfo(
            1,
            StringDecryptor.decode(byteArrayOf(), 220),
            StringDecryptor.decode(byteArrayOf(), 136),
            "",
            ByteDecoder.decode(byteArrayOf(), 253),
            buildFooterText(),
            StringDecryptor.decode(byteArrayOf(), 210),
            ByteDecoder.decode(byteArrayOf(), 159),
            buildCacheSizeText()
        ).apply {
            selectedIndex = 11
            message = ""
        }
    }

    override val priority: Int
        get() = NfsConstants.JUNK_SCAN

    companion object {
        init {
            // Runs the decoder once when the class is loaded; the result is not kept
            ByteDecoder.decode(byteArrayOf(), 115)
        }
    }
}
