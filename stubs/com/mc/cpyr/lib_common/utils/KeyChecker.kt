// Stand-in for the key check that RemoteCheckHelper asks before each quiz answer counts. The tree holds neither
// the checker nor a key: it refuses every check, so the check stays in force; it makes and accepts no key.
package com.mc.cpyr.lib_common.utils

object KeyChecker {
    @Suppress("UNUSED_PARAMETER")
    fun check(value: String, key: String?): Boolean = false
}
