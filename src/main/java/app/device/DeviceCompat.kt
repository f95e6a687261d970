package app.device

import androidx.core.app.NotificationManagerCompat
import com.dn.vi.app.base.context.AppContextHolder

/**
 * What the device needs done differently.
 */
object DeviceCompat {

    /** The app's notifications are switched off, so a service's foreground notification would not show. */
    fun needsForegroundWorkaround(): Boolean =
        !NotificationManagerCompat.from(AppContextHolder.getContext()).areNotificationsEnabled()
}
