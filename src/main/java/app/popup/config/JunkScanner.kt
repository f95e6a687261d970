/*
 * Scans cache entries through a lazily created cache task, adds up their sizes, and offers a popup
 * whose cleanup scene deletes them. showIfValid has to run first: it clears the list and the
 * total, collects every Album the task reports, and then rebuilds the popup's button text and
 * extra from the new total. canShow compares that total with a 20 MiB threshold. In popupGroup,
 * the first task deletes the collected entries and the other two only wait, so items and
 * totalBytes are state shared by all these calls.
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
import com.vellafen.api.media.Consumer
import kotlinx.coroutines.delay

class JunkScanner : PopupBase() {

    /**
     * The cache task is created on first use of apiClient, not when the popup is constructed.
     */
    private val apiClientLazy = lazy { CacheFactory.newPrimaryTask() }
    private val apiClient: CacheTask by apiClientLazy

    private var totalBytes = 0L
    private val items = mutableListOf<Album>()

    override fun buildPopupInfo(): PopupInfo {
        // Both labels use totalBytes as it is at this call, and showIfValid later replaces them
        // with the scanned total.
        return PopupInfo(
            1,
            StringDecryptor.decrypt(byteArrayOf(), 226),
            StringDecryptor.decrypt(byteArrayOf(), 95),
            "",
            ByteDecoder.decrypt(byteArrayOf(), 116),
            buildCountLabel(),
            StringDecryptor.decrypt(byteArrayOf(), 97),
            StringDecryptor.decrypt(byteArrayOf(), 206),
            buildSizeLabel()
        ).apply {
            // Works out to 19.
            selectedIndex = 3 + 3 + 3 + 10
            message = ""
        }
    }

    override val priority: Int
        get() {
        return NfsConstants.popupLayout
    }

    private fun buildSizeLabel(): CharSequence {
        val sizeText = CacheSizeFormatter.formatValue(totalBytes)
        val unitText = CacheSizeFormatter.formatUnit(totalBytes)
        // Value and unit are joined with no space, and this same string is the highlight target,
        // so only the size gets the color.
        val sizeWithUnit = "${sizeText}${unitText}"
        val fullText = ByteDecoder.decrypt(byteArrayOf(), 212) + sizeWithUnit + ByteDecoder.decrypt(byteArrayOf(), 168)
        return HighlightTextHelper.highlight(
            fullText,
            arrayOf(sizeWithUnit),
            Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 24)),
            true
        )
    }

    /**
     * Like buildSizeLabel, it shows the total size rather than a count, but with different
     * surrounding text and color.
     */
    private fun buildCountLabel(): CharSequence {
        val sizeText = CacheSizeFormatter.formatValue(totalBytes)
        val unitText = CacheSizeFormatter.formatUnit(totalBytes)
        val sizeWithUnit = "${sizeText}${unitText}"
        val text = ByteDecoder.decrypt(byteArrayOf(), 202) + sizeWithUnit + StringDecryptor.decrypt(byteArrayOf(), 16)
        return HighlightTextHelper.highlight(
            text,
            arrayOf(sizeWithUnit),
            Color.parseColor(ByteDecoder.decrypt(byteArrayOf(), 179)),
            true
        )
    }

    override suspend fun showIfValid(item: Any?): Boolean {
        // Any exception returns false and may leave a partial list and sum behind.
        return try {
            items.clear()
            totalBytes = 0
            apiClient.execute(object : Consumer<Album> {
                override fun accept(value: Album) {
                    items.add(value)
                    totalBytes += value.size
                }
            })
            popupInfo.buttonText = buildCountLabel()
            popupInfo.extra = buildSizeLabel()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun canShow(item: Any?): Boolean {
        // The comparison is strict, so exactly 20,971,520 bytes does not qualify.
        return totalBytes > threshold
    }

    override val popupGroup: SceneGroup
        get() {
        // Each read of popupGroup builds a new list of tasks.
        val groups = mutableListOf<PopupTask>()
        groups.add(
            PopupTask(StringDecryptor.decrypt(byteArrayOf(), 21)) {
                items.forEach {
                    apiClient.deleteEntries(it)
                    // The total shrinks as each entry is deleted, so a later canShow sees the
                    // reduced size.
                    totalBytes -= it.size
                }
                // Waits 700 ms.
                delay(7 * 100L)
                true
            }
        )
        groups.add(
            PopupTask(ByteDecoder.decrypt(byteArrayOf(), 93)) {
                delay(7 * 100L)
                true
            }
        )
        groups.add(
            PopupTask(ByteDecoder.decrypt(byteArrayOf(), 16)) {
                delay(7 * 100L)
                true
            }
        )
        return SceneGroup(ByteDecoder.decrypt(byteArrayOf(), 162), "", groups)
    }

    companion object {
        /**
         * 20 × 1024 × 1024 = 20,971,520 bytes.
         */
        private val threshold = 20 * 1024 * 1024L

        init {
            // Decrypted when the class loads; the result is not used.
            StringDecryptor.decrypt(byteArrayOf(), 40)
        }
    }
}
