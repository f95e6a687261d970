/*
 * Supplies the base cache store with its four tag strings, each read from AdLaunchManager on every
 * access.
 */
package app.ads.launch

import app.ads.launch2.CacheStoreBase

class AppProxyStrings : CacheStoreBase() {
    override val firstTag: String get() = AdLaunchManager.firstTag
    override val secondTag: String get() = AdLaunchManager.secondTag
    override val thirdTag: String get() = AdLaunchManager.thirdTag
    override val fourthTag: String get() = AdLaunchManager.fourthTag
}
