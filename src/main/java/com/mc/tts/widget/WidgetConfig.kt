package com.mc.tts.widget

/** Which widgets a page shows in its three rows. */
class WidgetConfig {
    var firstItems: List<Any> = emptyList()
    var secondItems: List<Any> = emptyList()
    var thirdItems: List<Any> = emptyList()
}
