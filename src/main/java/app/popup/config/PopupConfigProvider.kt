package app.popup.config

import androidx.fragment.app.Fragment
import app.popup.core.model.PopupBase
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.media.ResultCallback
import com.vellafen.api.media.LayoutRenderer
import com.vellafen.openlib.crash.ProcessUtils
import com.tz.gg.feed.pager.NfsConstants
import com.tz.gg.popup.entity.PopupInfo
import com.tz.gg.popup.entity.PopupTask
import com.tz.gg.popup.entity.SceneGroup
import com.tz.gg.zz.popup.ui.finger.FingerPopupFragment
import kotlinx.coroutines.delay

class SPopupConfigProvider : PopupBase() {

    var type = 1
    private fun makeFingers(): MutableList<PopupTask> {
        val tasks = ArrayList<PopupTask>()
        tasks.add(PopupTask(StringDecryptor.decrypt2(byteArrayOf(), 0xf3)) {
            ProcessUtils.killBackgroundApps()
            delay(700)
            true
        })
        tasks.add(PopupTask(ByteDecoder.decode(byteArrayOf(), 0x66)) {
            delay(700)
            true
        })
        return tasks
    }

    override val popupGroup: SceneGroup
        get() {

        val tasks = ArrayList<PopupTask>()
        if (type == 2) {
            tasks.addAll(makeFingers())
        }else {
            tasks.addAll(makeFingers())
        }


        return SceneGroup(ByteDecoder.decode(byteArrayOf(), 0xaa), "", tasks)
    }

    override fun buildPopupInfo(): PopupInfo {
        val p = PopupInfo(
            5,
            ByteDecoder.decode(byteArrayOf(), 0x9e),
            ByteDecoder.decode(byteArrayOf(), 0xdd),
            "",
            StringDecryptor.decrypt2(byteArrayOf(), 0x69),
            ByteDecoder.decode(byteArrayOf(), 0x1b),
            StringDecryptor.decrypt2(byteArrayOf(), 0x2a),
            ByteDecoder.decode(byteArrayOf(), 0x25),
            ByteDecoder.decode(byteArrayOf(), 5))

        p.selectedIndex = 17
        p.message = ""
        return p
    }

    override fun createFragment(renderer: LayoutRenderer<Fragment, Boolean>): Fragment {
        return FingerPopupFragment.newInstance(object : ResultCallback<Fragment, Boolean, Int> {
            override fun onResult(fragment: Fragment, isCanceled: Boolean, viewType: Int) {
                type = viewType
                renderer.render(fragment, isCanceled)
            }
        })
    }

    override val priority: Int
        get() {
        return NfsConstants.POPUP_ID
    }
}
