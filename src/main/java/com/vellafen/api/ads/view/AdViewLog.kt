package com.vellafen.api.ads.view

import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.log.dispatch.AbstractLogger

val logger: AbstractLogger
    get() = AdSlotName
