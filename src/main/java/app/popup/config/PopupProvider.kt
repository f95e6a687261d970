/*
 * Supplies one popup scene of three suspending tasks and the popup details those tasks work with.
 * The popupGroup getter builds the task list and its SceneGroup, and only the second task changes
 * popup data. buildPopupInfo assembles the PopupInfo record. priority reuses a count constant.
 */
package app.popup.config

import com.tz.gg.feed.pager.NfsConstants
import com.tz.gg.popup.entity.PopupInfo
import com.tz.gg.popup.entity.PopupTask
import com.tz.gg.popup.entity.SceneGroup
import app.popup.core.model.PopupBase
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import kotlinx.coroutines.delay

class PopupProvider : PopupBase() {

    /**
     * Being a getter, this builds a new list and group on every read.
     */
    override val popupGroup: SceneGroup
        get() {

        val items = ArrayList<PopupTask>()
        items.add(
            PopupTask(
            ByteDecoder.decode( byteArrayOf( ), 207,),

            {
                // Each task's block suspends for 700 ms and then returns true.
                delay(700)
                true
            }
        )
        )

        items.add(
            PopupTask(
            StringDecryptor.decrypt( byteArrayOf( ), 111),
            {
                // The two assignments act on whatever object popupInfo returns, changing its
                // actionUrl and extra in place.
                var info= popupInfo
                info.actionUrl=StringDecryptor.decrypt( byteArrayOf( ), 163)
                info.extra=ByteDecoder.decode( byteArrayOf( ), 86)
                delay(700)
                true
            }
        ))

        items.add(
            PopupTask(
            ByteDecoder.decode( byteArrayOf( ), 25),
            {
                delay(700)
                true
            }
        ))

        // Tasks go in with an empty second argument, in the order they were added.
        return SceneGroup(
            ByteDecoder.decode( byteArrayOf( ), 241),
            "", items
        )
    }

        override fun buildPopupInfo(): PopupInfo {
        return PopupInfo(
            3,
            StringDecryptor.decrypt( byteArrayOf( ), 10),
            StringDecryptor.decrypt( byteArrayOf( ), 187),
            "",
            StringDecryptor.decrypt( byteArrayOf( ), 144),
            StringDecryptor.decrypt( byteArrayOf( ), 191),
            ByteDecoder.decode( byteArrayOf( ), 195),
                StringDecryptor.decrypt( byteArrayOf( ), 108),
            ""
        ).apply {
            // These are assigned after construction, so they replace whatever the constructor set.
            selectedIndex =13
            message = ""
        }
    }

    override val priority: Int
        get() {
        return NfsConstants.MAX_POPUP_COUNT
    }

}
