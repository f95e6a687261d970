package com.dn.vi.app.cm

import com.dn.vi.app.cm.logger.AppLogger

inline fun logd(tag: String, msg: () -> Any?) {
    AppLogger.getLogger(tag).debug(msg().toString())
}

inline fun loge(tag: String, msg: () -> Any?) {
    AppLogger.getLogger(tag).error(msg().toString())
}
