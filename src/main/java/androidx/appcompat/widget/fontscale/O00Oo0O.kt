package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * Scales one text view's size by the app's font-scale level ([oooO0Ooo]) while it is attached.
 */
class O00Oo0O(
    private val view: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    private var baseSizePx = view.textSize

    /** Attached: follows the level. */
    fun oOo00000() {
        oooO0Ooo.oooO0Ooo().scalers.add(this)
        apply()
    }

    /** Detached: stops following it. */
    fun Oooo00o() {
        oooO0Ooo.oooO0Ooo().scalers.remove(this)
    }

    /** Base size in the given unit. */
    fun o00O000(unit: Int, size: Float) {
        baseSizePx = TypedValue.applyDimension(unit, size, view.resources.displayMetrics)
        apply()
    }

    /** Base size in sp. */
    fun oo00oOOo(sizeSp: Float) {
        o00O000(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    internal fun apply() {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizePx * oooO0Ooo.oooO0Ooo().factor())
    }
}
