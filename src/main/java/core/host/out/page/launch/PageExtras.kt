package core.host.out.page.launch

import app.cache.launch.ExtraKeys
import app.security.decrypt.ByteDecoder

/**
 * The keys under which a page's host ([app.host.fragment.FragmentHostActivity]) reads its page and options from the
 * app's object hand-over; those that [app.cache.launch.IntentLauncher] writes are its [ExtraKeys].
 */
object PageExtras {
    fun keyPage(): String = ExtraKeys.actionKey
    fun keyFragment(): String = ExtraKeys.fragmentKey
    fun keyEnterAnim(): String = ExtraKeys.enterAnimKey
    fun keyExitAnim(): String = ExtraKeys.exitAnimKey
    fun keyGravity(): String = ExtraKeys.gravityKey

    // The host's own options: hidden strings.
    private fun hidden(): String = ByteDecoder.decode(ByteArray(0), 0)
    fun keyShowWhenLocked(): String = hidden()
    fun keyCloseOnBack(): String = hidden()
    fun keyDimBackground(): String = hidden()
    fun keyPaddingLeft(): String = hidden()
    fun keyPaddingRight(): String = hidden()
    fun keyPaddingTop(): String = hidden()
    fun keyPaddingBottom(): String = hidden()
    fun keyFullScreen(): String = hidden()
}
