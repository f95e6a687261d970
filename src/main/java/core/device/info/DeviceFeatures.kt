package core.device.info

import android.os.Build

/** What the device's Android version allows. */
object DeviceFeatures {

    fun isAndroidQOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
