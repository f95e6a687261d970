package com.tz.gg.pipe

/** A source of the pipe's events ([app.cache.AppProxyCache.pipe]). */
interface Pipe
