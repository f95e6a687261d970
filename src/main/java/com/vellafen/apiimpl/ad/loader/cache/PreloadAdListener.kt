package com.vellafen.apiimpl.ad.loader.cache

import com.vellafen.apiimpl.ad.loader.callback.AdLoadListener

/**
 * A load that only fills the cache.
 */
interface PreloadAdListener : AdLoadListener
