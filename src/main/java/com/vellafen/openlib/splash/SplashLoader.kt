package com.vellafen.openlib.splash

/**
 * Whether a splash page can be shown.
 */
object SplashLoader {

    private var available = false

    fun getAvailable(): Boolean = available
}
