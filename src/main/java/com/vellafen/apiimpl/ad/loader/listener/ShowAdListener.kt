package com.vellafen.apiimpl.ad.loader.listener

import com.vellafen.apiimpl.ad.loader.callback.AdLoadListener

/**
 * A load for an ad that is to be shown.
 */
interface ShowAdListener : AdLoadListener
