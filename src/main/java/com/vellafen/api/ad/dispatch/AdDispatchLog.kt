package com.vellafen.api.ad.dispatch

import com.vellafen.api.log.dispatch.AbstractLogger

fun log(logger: AbstractLogger, subTag: String, message: String) {
    AbstractLogger.log(logger, subTag, message)
}
