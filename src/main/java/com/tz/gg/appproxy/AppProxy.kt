package com.tz.gg.appproxy

object AppProxy {

    var isStateReady: Boolean = false
}
