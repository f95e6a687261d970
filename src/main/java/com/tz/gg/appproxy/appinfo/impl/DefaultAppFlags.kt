/*
 * Answers every flag query with false whatever the parameter, so nothing counts as allowed,
 * blocked, cached or visible.
 */
package com.tz.gg.appproxy.appinfo.impl

import lib.appinfo.api.core.AppFlags

class DefaultAppFlags : AppFlags {

    override fun isAllowed(param: Int): Boolean {
        return false
    }

    override fun isBlocked(param: Int): Boolean {
        return false
    }

    override fun isCached(param: Int): Boolean {
        return false
    }

    override fun isVisible(param: Int): Boolean {
        return false
    }
}
