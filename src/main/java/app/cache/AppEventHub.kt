package app.cache

import com.tz.gg.appproxy.StatsDispatcher

/** The lock pages' stat events: each is handed to the app's [StatsDispatcher] by name. */
class AppEventHub private constructor() {

    fun onEvent(name: String) = StatsDispatcher.dispatchName(name)

    fun onPageShow(name: String) = StatsDispatcher.dispatchName(name)

    companion object {
        @JvmField
        val instance = AppEventHub()

        @JvmStatic
        fun getInstance() = instance

        /** The lock state's loggers ([AppProxyCache]): the app's loggers in [AppLinks]. */
        val primaryLogger get() = AppLinks.primaryUri
        val secondaryLogger get() = AppLinks.secondaryUri
    }

}
