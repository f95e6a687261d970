/*
 * Subclasses must supply label, hint, description and binders; subtitle, summary and tag default
 * to empty, and onUpdate ignores its argument.
 */
package com.tz.gg.feed.pager

abstract class AbstractEntry(val title: String) {
    abstract val label: CharSequence
    abstract val hint: CharSequence
    open val subtitle: String = ""
    abstract val description: CharSequence
    open val summary: String = ""
    abstract val items: List<ViewBinder>
    open val tag: String = ""
    open fun onUpdate(any: Any?) {
    }
}
