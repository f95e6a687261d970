package com.vellafen.api.ad.log

import com.vellafen.api.log.dispatch.AbstractLogger

fun AbstractLogger.logInfo(subTag: String, message: String) {
    info(subTag, message)
}

fun AbstractLogger.logWarn(subTag: String, message: String) {
    warn(subTag, message)
}
