/*
 * Defines a base popup whose PopupInfo is built by the subclass on first read and cached after
 * that. It also gives overridable defaults for fragment creation, priority, sort order, the show
 * checks and the scene group.
 */
package app.popup.core.model

import androidx.fragment.app.Fragment
import com.vellafen.api.media.LayoutRenderer
import com.tz.gg.feed.pager.NfsConstants
import com.tz.gg.popup.entity.PopupInfo
import com.tz.gg.popup.entity.SceneGroup
import com.tz.gg.zz.popup.ui.countdown.CountdownPopupFragment
import com.tz.gg.zz.popup.ui.fingerprint.FingerprintFragment
import com.tz.gg.zz.popup.ui.pick.PickerFragment

@Suppress("UNUSED")
abstract class PopupBase {
    private var cachedPopupInfo: PopupInfo? = null

    /**
     * buildPopupInfo is only called while the cache is null, so later changes to its inputs are
     * not picked up.
     */
    val popupInfo: PopupInfo
        get() {
            val existing = cachedPopupInfo
            if (existing != null) return existing
            val built = buildPopupInfo()
            cachedPopupInfo = built
            return built
        }

    abstract fun buildPopupInfo(): PopupInfo

    open fun createFragment(callback: LayoutRenderer<Fragment, Boolean>): Fragment =
        FingerprintFragment.newInstance(callback)

    /**
     * By default this shows nothing and reports false.
     */
    open suspend fun showIfValid(value: Any? = null): Boolean = false

    open fun createPickerFragment(callback: LayoutRenderer<Fragment, Boolean>): Fragment =
        PickerFragment.newInstance(callback)

    open fun createCountdownFragment(callback: LayoutRenderer<Fragment, Boolean>): Fragment =
        CountdownPopupFragment.newInstance(callback)

    open val priority: Int
        get() = NfsConstants.DEFAULT_PRIORITY

    /**
     * Defaults to 0; visible popups tied at the highest sortOrder are picked from at random.
     */
    open val sortOrder: Int
        get() = 0

    open fun canShow(value: Any? = null): Boolean = true

    open val popupGroup: SceneGroup?
        get() = null
}
