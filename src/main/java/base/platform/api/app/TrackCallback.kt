package base.platform.api.app

/**
 * Called back by the platform's track SDK.
 */
interface TrackCallback {

    fun onCallback()
}
