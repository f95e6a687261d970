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

    override fun createPopupEntity(): SceneGroup {

        val items = ArrayList<PopupTask>()
        items.add(
            PopupTask(
            ByteDecoder.decode( byteArrayOf( ), 207,),

            {
                delay(700)
                true
            }
        )
        )

        items.add(
            PopupTask(
            StringDecryptor.decrypt( byteArrayOf( ), 111),
            {
                var info= getPopupInfo()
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

        return SceneGroup(
            ByteDecoder.decode( byteArrayOf( ), 241),
            "", items
        )
    }

        override fun createDefaultEntry(): PopupInfo {
        return PopupInfo(
            type = 3,
            title =StringDecryptor.decrypt( byteArrayOf( ), 10),
            content = StringDecryptor.decrypt( byteArrayOf( ), 187),
            okText = "",
            cancelText =StringDecryptor.decrypt( byteArrayOf( ), 144),
            imageUrl = StringDecryptor.decrypt( byteArrayOf( ), 191),
            actionUrl = ByteDecoder.decode( byteArrayOf( ), 195),
                destination =StringDecryptor.decrypt( byteArrayOf( ), 108),
            source = ""
        ).apply {
            selectedIndex =13
            message = ""
        }
    }

    override fun getMaxPopupCount(): Int {
        return NfsConstants.MAX_POPUP_COUNT
    }

}
