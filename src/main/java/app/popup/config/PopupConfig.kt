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

class PopupConfig : PopupBase() {

    override fun createPopup(): SceneGroup {
        val tasks = ArrayList<PopupTask>()

        tasks.add(PopupTask(ByteDecoder.decode(byteArrayOf(), 245)) {
            val pidCount: Int = ProcessUtils.killBackgroundApps()
            reporter.report(
                StringDecryptor.decode(byteArrayOf(), 150) + pidCount +
                    ByteDecoder.decode(byteArrayOf(), 8)
            )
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

    override fun createConfig(): PopupInfo {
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

        info.selectedIndex = 5
        return info
    }

    override fun getType(): Int {
        return NfsConstants.POPUP_TYPE
    }
}
