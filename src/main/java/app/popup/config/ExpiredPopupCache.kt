/*
 * Finds scenes from SceneLoader that AppInfoUtils.isFirstImage flags or that have gone unchanged
 * past a cutoff, and drives a three-step popup flow whose middle step deletes them. showIfValid
 * loads the matches, sorts them and stores them in an AtomicReference, then writes a button label
 * holding their count. canShow reads that cache and needs at least three items. The deletion step
 * sums durations, clears the cache and fills actionUrl and extra, so canShow stays false until the
 * next load.
 */
package app.popup.config

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.popup.core.model.PopupBase
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.utils.app.AppInfoUtils
import com.dn.vi.app.cm.utils.CacheSizeFormatter
import com.dn.vi.app.cm.utils.HighlightTextHelper
import com.vellafen.api.media.LayoutRenderer
import com.vellafen.openlib.crash.LogHelper
import com.tz.gg.popup.entity.BatteryScene
import com.tz.gg.popup.entity.PopupInfo
import com.tz.gg.popup.entity.PopupTask
import com.tz.gg.popup.entity.SceneGroup
import com.tz.gg.zz.popup.ui.fragment.PopupFragment
import com.tz.gg.zz.utils.SceneLoader
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ExpiredPopupCache : PopupBase() {

    /**
     * Null before the first load and after deletion. Readers treat null as zero items.
     */
    private val cachedItems = AtomicReference<List<BatteryScene>?>()

    /**
     * For example, two cached items give false and three give true.
     */
    override fun canShow(param: Any?): Boolean = (getCachedItems()?.size ?: 0) >= 3

    override fun buildPopupInfo(): PopupInfo {
        return PopupInfo(
            1,
            StringDecryptor.decrypt(byteArrayOf(), 233),
            StringDecryptor.decrypt(byteArrayOf(), 61),
            "",
            StringDecryptor.decrypt(byteArrayOf(), 86),
            StringDecryptor.decrypt(byteArrayOf(), 120),
            ByteDecoder.decrypt(byteArrayOf(), 145),
            StringDecryptor.decrypt(byteArrayOf(), 71),
            ""
        ).apply {
            this.selectedIndex = 18
        }
    }

    override suspend fun showIfValid(param: Any?): Boolean {
        return loadExpiredItems()
    }

    /**
     * The getter builds a fresh task list on every read. Each task waits 700 ms and returns true.
     */
    override val popupGroup: SceneGroup
        get() {
        // 配置弹窗流程
        val steps = mutableListOf<PopupTask>()

        steps.add(PopupTask(StringDecryptor.decrypt(byteArrayOf(), 80)) {
            delay(700L)
            true
        })

        // Only this step has side effects. It empties cachedItems, so canShow fails afterwards.
        steps.add(PopupTask(ByteDecoder.decrypt(byteArrayOf(), 172)) {
            deleteSelectedItems()
            delay(700L)
            true
        })

        steps.add(PopupTask(StringDecryptor.decrypt(byteArrayOf(), 115)) {
            delay(700L)
            true
        })

        return SceneGroup(StringDecryptor.decrypt(byteArrayOf(), 119), "", steps)
    }

    override fun createFragment(callback: LayoutRenderer<Fragment, Boolean>): Fragment {
        return PopupFragment.newInstance(callback)
    }

    // 加载过期项
    private suspend fun loadExpiredItems(): Boolean = withContext(Dispatchers.IO) {
        val expiredItems = SceneLoader.loadAll()
            .filter { item ->
                val isFirstImage = AppInfoUtils.isFirstImage(AppContext.getContext(), item.title)
                // Example: an item updated four days ago gives an elapsed time of 345,600,000 ms.
                // That exceeds 259,200,000 ms, so the item is kept even when isFirstImage is
                // false.
                val elapsed = System.currentTimeMillis() - item.updatedAt
                LogHelper.logInfo(
                    StringDecryptor.decrypt(byteArrayOf(), 24),
                    ByteDecoder.decrypt(byteArrayOf(), 76) + isFirstImage +
                        StringDecryptor.decrypt(byteArrayOf(), 192) + elapsed
                )
                // 超过三天视为过期
                isFirstImage || elapsed > 259_200_000L
            }
            .sortedWith(TimeDescComparator())

        // The filtered list is stored before it is counted, so size reflects only the kept items,
        // already sorted.
        cachedItems.set(expiredItems)
        val size = this@ExpiredPopupCache.getCachedItems()?.size ?: 0
        val clickText = StringDecryptor.decrypt(byteArrayOf(), 156) + size +
            ByteDecoder.decrypt(byteArrayOf(), 84)
        popupInfo.buttonText = HighlightTextHelper.highlight(
            clickText, arrayOf(),
            Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 94))
        )
        true
    }

    // 删除选中的项目并释放空间
    private suspend fun deleteSelectedItems() = withContext(Dispatchers.IO) {
        // Only items whose delete returns true add their duration, and a failed delete adds 0. For
        // example, durations 100 and 200 with the second delete failing sum to 100. A null cache
        // yields 0L.
        val fan = getCachedItems()?.sumOf { item ->
            if (CacheSizeFormatter.delete(item.path)) item.duration else 0L
        } ?: 0L

        // The cache is cleared even when some deletes failed, so those items are not tried again
        // until the next load.
        cachedItems.set(null)

        val clickText = StringDecryptor.decrypt(byteArrayOf(), 12) + CacheSizeFormatter.formatSize(fan) +
            StringDecryptor.decrypt(byteArrayOf(), 132)
        this@ExpiredPopupCache.popupInfo.actionUrl = ByteDecoder.decrypt(byteArrayOf(), 21)
        this@ExpiredPopupCache.popupInfo.extra = HighlightTextHelper.highlight(
            clickText, arrayOf(),
            Color.parseColor(ByteDecoder.decrypt(byteArrayOf(), 225))
        )
    }

    fun getCachedItems() = cachedItems.get()

    /**
     * Orders items by duration, largest first: 500 comes before 300, and equal values compare as
     * 0.
     */
    private class TimeDescComparator : Comparator<BatteryScene> {
        override fun compare(a: BatteryScene, b: BatteryScene) =
            compareValues(b.duration, a.duration) // 降序
    }

    companion object {
        // 类初始化时调用一次解密
        init {
            // This runs once, when the companion object is initialised, and its result is
            // discarded.
            StringDecryptor.decrypt(byteArrayOf(), 26)
        }
    }
}
