package com.tz.gg.pipe.router

/**
 * The settings a [Router] reports; [createDefault] while no router is registered.
 */
class RouterConfig {

    companion object {
        fun createDefault(): RouterConfig = RouterConfig()
    }
}
