package core.host.out.page.ui.helper

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/** Window set-up of a host page shown over what lies behind it. */
object ActivityHelper {

    /** A see-through window background, so that the page's dim and gravity show. */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
