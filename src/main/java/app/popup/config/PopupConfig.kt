/*
 * Two PopupBase subclasses each supply a PopupInfo with the popup's text and a SceneGroup of
 * steps; every step is a suspend lambda that returns true after a 700 ms pause. In PopupConfig,
 * the first step kills background apps and writes the returned count into popupInfo.message.
 * ClearCachePopup is driven by showIfValid, which matches a name against SceneLoader entries on
 * the IO dispatcher and stores the match in an AtomicReference. Its second step then deletes that
 * entry's path, clears the reference and writes a highlighted summary of the freed size into
 * popupInfo.extra. So showIfValid has to succeed before that step runs, or nothing is deleted.
 */
package app.popup.config

import app.popup.core.model.PopupBase
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.openlib.crash.ProcessUtils
import com.tz.gg.feed.pager.NfsConstants
import com.tz.gg.popup.entity.PopupInfo
import com.tz.gg.popup.entity.PopupTask
import com.tz.gg.popup.entity.SceneGroup
import kotlinx.coroutines.delay
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.dn.vi.app.cm.utils.CacheSizeFormatter
import com.dn.vi.app.cm.utils.HighlightTextHelper
import com.vellafen.api.media.LayoutRenderer
import com.vellafen.openlib.crash.LogHelper
import com.tz.gg.popup.entity.BatteryScene
import com.tz.gg.zz.popup.ui.guide.FingerGuideFragment
import com.tz.gg.zz.utils.SceneLoader
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PopupConfig : PopupBase() {

    /**
     * The getter builds a new task list and SceneGroup on every read, so each access yields fresh
     * lambdas rather than a cached group.
     */
    override val popupGroup: SceneGroup
        get() {
        val tasks = ArrayList<PopupTask>()

        tasks.add(PopupTask(ByteDecoder.decode(byteArrayOf(), 245)) {
            // The returned count is placed between two decoded strings, so the message only shows
            // a number once this step has run.
            val pidCount: Int = ProcessUtils.killBackgroundApps()
            popupInfo.message =
                StringDecryptor.decode(byteArrayOf(), 150) + pidCount +
                    ByteDecoder.decode(byteArrayOf(), 8)
            delay(700)
            true
        })
        tasks.add(PopupTask(ByteDecoder.decode(byteArrayOf(), 245)) {
            delay(700)
            true
        })
        tasks.add(PopupTask(StringDecryptor.decode(byteArrayOf(), 12)) {
            delay(700)
            true
        })
        return SceneGroup(StringDecryptor.decode(byteArrayOf(), 120), "", tasks)
    }

    override fun buildPopupInfo(): PopupInfo {
        val info = PopupInfo(
            1,
            ByteDecoder.decode(byteArrayOf(), 88),
            ByteDecoder.decode(byteArrayOf(), 146),
            "",
            ByteDecoder.decode(byteArrayOf(), 155),
            StringDecryptor.decode(byteArrayOf(), 123),
            StringDecryptor.decode(byteArrayOf(), 177),
            StringDecryptor.decode(byteArrayOf(), 19),
            ""
        )

        // The index is a fixed value here; ClearCachePopup sets 20 instead.
        info.selectedIndex = 5
        return info
    }

    override val priority: Int
        get() {
        // The priority is read from NfsConstants on each access rather than stored in this class.
        return NfsConstants.POPUP_TYPE
    }
}

/** 保存用户在手指引导弹窗中选择的清理项。 */
class ClearCachePopup : PopupBase() {
    /**
     * This holds the entry matched by selectEntryByName until clearCache consumes it; while it is
     * null, clearCache deletes nothing and reports a size of 0.
     */
    private val selectedEntry = AtomicReference<BatteryScene?>()

    override fun buildPopupInfo(): PopupInfo {
        return PopupInfo(
            6,
            StringDecryptor.decrypt2(byteArrayOf(), 40),
            StringDecryptor.decrypt2(byteArrayOf(), 23),
            "",
            ByteDecoder.decode(byteArrayOf(), 163),
            ByteDecoder.decode(byteArrayOf(), 30),
            HighlightTextHelper.highlight(
                StringDecryptor.decrypt2(byteArrayOf(), 183),
                arrayOf(),
                Color.parseColor(ByteDecoder.decode(byteArrayOf(), 21))
            ),
            ByteDecoder.decode(byteArrayOf(), 254),
            StringDecryptor.decrypt2(byteArrayOf(), 60),
        ).also {
            it.selectedIndex = 20
        }
    }

    override val popupGroup: SceneGroup
        get() {
        return SceneGroup(
            ByteDecoder.decode(byteArrayOf(), 133),
            "",
            arrayListOf(
                PopupTask(ByteDecoder.decode(byteArrayOf(), 163)) { ProcessUtils.killBackgroundApps(); delay(700); true },
                PopupTask(StringDecryptor.decrypt2(byteArrayOf(), 195)) { clearCache(); delay(700); true },
                PopupTask(ByteDecoder.decode(byteArrayOf(), 108)) { delay(700); true },
            )
        )
    }

    override fun createFragment(renderer: LayoutRenderer<Fragment, Boolean>): Fragment {
        return FingerGuideFragment.newInstance(renderer)
    }

    override suspend fun showIfValid(input: Any?): Boolean {
        LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 173), StringDecryptor.decrypt2(byteArrayOf(), 63) + input)
        // Null, non-String or empty input returns false without any lookup; for example, "" fails
        // takeIf and falls through to false.
        return (input as? String)?.takeIf { it.isNotEmpty() }?.let { selectEntryByName(it) } ?: false
    }

    fun getSelectedEntry(): BatteryScene? = selectedEntry.get()

    private suspend fun selectEntryByName(name: String) = withContext(Dispatchers.IO) {
        // This is an exact title match and the first hit wins. On a miss it returns false and
        // leaves any earlier selection in place.
        val entry = SceneLoader.loadAll().find { it.title == name } ?: return@withContext false
        selectedEntry.set(entry)
        // The button text uses the entry's name, although the match was made on its title.
        popupInfo.buttonText = entry.name + StringDecryptor.decrypt2(byteArrayOf(), 127)
        true
    }

    private suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            var size = 0L
            // The entry's duration is added only when delete reports success; if the delete fails,
            // size stays 0 and that is what gets formatted.
            getSelectedEntry()?.let { if (CacheSizeFormatter.delete(it.path)) size += it.duration }
            // The selection is cleared after every run, so repeating the step cannot delete the
            // same path twice.
            selectedEntry.set(null)
            val content = (StringDecryptor.decrypt2(
                byteArrayOf(),
                77
            ) + CacheSizeFormatter.formatSize(size) + StringDecryptor.decrypt2(byteArrayOf(), 218))
            popupInfo.actionUrl = ByteDecoder.decode(byteArrayOf(), 159)
            popupInfo.extra = HighlightTextHelper.highlight(
                content,
                arrayOf(),
                Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 212))
            )
        }
    }

    companion object {
        /**
         * This runs once when the class is initialised, and its result is discarded.
         */
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 32)
        }
    }

}
