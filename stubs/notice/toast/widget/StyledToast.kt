// Stand-in for the styled-toast library the app shows its short messages with (not served on Maven Central): a plain Toast.
package notice.toast.widget

import android.content.Context
import android.widget.Toast

object StyledToast {

    fun make(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)
}
