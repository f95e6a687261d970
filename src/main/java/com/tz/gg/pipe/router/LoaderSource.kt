package com.tz.gg.pipe.router

import java.util.concurrent.Callable

/**
 * What [PluginLoader] launches: the activity class, its two drawables, whether it starts by itself and its context.
 */
class LoaderSource(
    val isAgreed: Boolean,
    val number: IntPair,
    val `class`: Callable<Class<*>>,
    val autoStart: Boolean = true,
    val pluginContext: PluginContext? = null
) {
    val isEnabled: Boolean
        get() = autoStart

    val isAvailable: Boolean
        get() = isAgreed

    val name: Callable<String> = Callable { pluginContext?.name.orEmpty() }
}
