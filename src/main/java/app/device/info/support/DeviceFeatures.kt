package app.device.info.support

import android.os.Build

/**
 * What the device's system supports.
 */
object DeviceFeatures {

    /** The system has the task APIs of Android 8 and later. */
    fun hasNewApiSupport(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Finishing activities takes effect late on systems before Android 10: wait after finishing them. */
    fun shouldDelayFinish(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    /** A plain description of the device: maker, model, Android release and SDK level. */
    fun describe(): String = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"

    /** The system tells its SDK level ([sdkVersion]); every Android release does. */
    fun isSupported(): Boolean = true

    fun sdkVersion(): Int = Build.VERSION.SDK_INT
}
