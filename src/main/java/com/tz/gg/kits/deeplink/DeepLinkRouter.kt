package com.tz.gg.kits.deeplink

/**
 * Maps a deep-link path to the route that opens it.
 */
class DeepLinkRouter private constructor() {

    private val routes = HashMap<String, String>()

    fun register(path: String, route: String): DeepLinkRouter {
        routes[path] = route
        return this
    }

    fun resolve(path: String, callback: (String) -> Unit) {
        callback(routes[path] ?: "")
    }

    companion object {
        private val instanceLazy = lazy { DeepLinkRouter() }

        @JvmStatic
        fun getInstance(): DeepLinkRouter = instanceLazy.value
    }
}
