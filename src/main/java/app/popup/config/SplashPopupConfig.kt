/*
 * Describes a splash popup in three parts: a priority taken from a shared constant, a scene group
 * of two timed steps, and the PopupInfo the popup displays. In the first step, popupInfo.message
 * is updated and then the step pauses for 700 ms. The second step only pauses for 700 ms. Both
 * steps end by returning true.
 */
package app.popup.config

import android.graphics.Color
import app.popup.core.model.PopupBase
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.utils.HighlightTextHelper
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.utils.app.AppInfoUtils
import com.tz.gg.feed.pager.NfsConstants
import com.tz.gg.popup.entity.PopupInfo
import com.tz.gg.popup.entity.PopupTask
import com.tz.gg.popup.entity.SceneGroup
import kotlinx.coroutines.delay

class SplashPopupConfig : PopupBase(){
    /**
     * Read once when the object is constructed; buildPopupInfo appends it to the text passed to
     * HighlightTextHelper.highlight.
     */
    private val versionTag: String = AppInfoUtils.getVersionName(AppContextHolder.getContext())

    override val priority: Int
        get() {
        return NfsConstants.POPUP_TYPE
    }

    override val popupGroup: SceneGroup
        get() {
        // The getter runs again on every read, so each access builds a new task list and a new
        // SceneGroup.
        val taskList = mutableListOf<PopupTask>();
        taskList.add(PopupTask(ByteDecoder.decode(byteArrayOf(), 0x33)) {
            // show the step message before waiting
            popupInfo.message = StringDecryptor.decrypt2(byteArrayOf(), 0x8A)
            // delay suspends rather than blocks, so the task bodies run inside a coroutine.
            delay(700)
            true
        })
        taskList.add(PopupTask(StringDecryptor.decrypt2(byteArrayOf(), 0x28)) {
            delay(700)
            true
        })
        return SceneGroup(StringDecryptor.decrypt2(byteArrayOf(), 0x84), "",  taskList)
    }


    override fun buildPopupInfo(): PopupInfo {
        val popupInfo = PopupInfo(4,
            StringDecryptor.decrypt2(byteArrayOf(), 0xDA),
            ByteDecoder.decode(byteArrayOf(), 0xB3),
            "",
            StringDecryptor.decrypt2(byteArrayOf(), 0x82),
            StringDecryptor.decrypt2(byteArrayOf(), 0x77),
            HighlightTextHelper.highlight(ByteDecoder.decode(byteArrayOf(), 0x7D)+"$versionTag"+"",arrayOf<String>(),Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 0x65))),
            StringDecryptor.decrypt2(byteArrayOf(), 0x34),
            "")
        // Set after construction; buildPopupInfo creates a new PopupInfo on every call.
        popupInfo.textSize = 14
        return popupInfo
    }
}
