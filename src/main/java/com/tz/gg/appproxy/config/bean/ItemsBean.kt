/*
 * A label and an optional list of entries, named through ConfigKey. hasItems is false for both a
 * null list and an empty one.
 */
package com.tz.gg.appproxy.config.bean

class ItemsBean {
    @ConfigKey("r1")
    var label: String = ""
        private set

    @ConfigKey("q1")
    var items: List<ConfigProxyEntry>? = null
        private set

    fun hasItems(): Boolean = items.isNullOrEmpty().not()
}
