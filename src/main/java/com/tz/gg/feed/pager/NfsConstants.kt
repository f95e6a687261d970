package com.tz.gg.feed.pager

/** Ranks of the popups ([app.popup.core.model.PopupBase.priority]): a higher one is more urgent. */
object NfsConstants {
    const val PRIORITY_NORMAL = 1
    const val PRIORITY_HIGH = 2
    const val PRIORITY_TOP = 3
    const val DEFAULT_PRIORITY = PRIORITY_NORMAL
    const val PRIORITY = PRIORITY_NORMAL
    const val POPUP_TYPE = PRIORITY_NORMAL
    const val JUNK_SCAN = PRIORITY_NORMAL
    const val VIEW_TYPE_HINT = PRIORITY_NORMAL
    const val POPUP_ID = PRIORITY_NORMAL
    const val MAX_POPUP_COUNT = PRIORITY_NORMAL
    const val popupLayout = PRIORITY_NORMAL
}
