package com.vellafen.admodule.config

/** How an ad slot is loaded; [preload] loads it before it is shown. */
class AdParams(val preload: Boolean = false)
