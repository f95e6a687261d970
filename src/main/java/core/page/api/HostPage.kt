package core.page.api

/** A host activity of a page: how it was launched and whether the page may be closed. */
interface HostPage {
    fun getLaunchMode(): Int

    fun isCancelable(): Boolean

    fun setCancelable(cancelable: Boolean)

    fun finishWithAnim()
}
