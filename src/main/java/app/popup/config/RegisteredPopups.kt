package app.popup.config

import app.popup.core.model.PopupBase
import com.tz.gg.popup.entity.PopupInfo

/*
 * Five popups that PopupManager registers and that the tree holds nothing else of (no text, scene, body or condition).
 * Each is a popup of type 0 with no scene: the manager holds it, and never picks it (it picks type 1 only).
 */

class ColoredHintPopupSpec : PopupBase() {
    override fun buildPopupInfo() = PopupInfo(0, "", "", "", "", "", "", "", "")
}

class DefaultPopupSpec : PopupBase() {
    override fun buildPopupInfo() = PopupInfo(0, "", "", "", "", "", "", "", "")
}

class MenuPopupTask : PopupBase() {
    override fun buildPopupInfo() = PopupInfo(0, "", "", "", "", "", "", "", "")
}

class PopupSequenceProvider : PopupBase() {
    override fun buildPopupInfo() = PopupInfo(0, "", "", "", "", "", "", "", "")
}

class NoticePopupTask : PopupBase() {
    override fun buildPopupInfo() = PopupInfo(0, "", "", "", "", "", "", "", "")
}
