package androidx.appcompat.widget.fontscale

private val shared = oooO0Ooo()

/**
 * The app's font-scale level (0 normal, 1 large, 2 extra large), shared by the text views that scale with it
 * ([O00Oo0O]), the news settings (FragmentConfig) and the web page's text zoom.
 */
class oooO0Ooo internal constructor() {

    companion object {
        @JvmStatic
        fun oooO0Ooo(): oooO0Ooo = shared
    }

    private var level = 0

    internal val scalers = LinkedHashSet<O00Oo0O>()

    /** Starts at the normal size. */
    fun o0O0OooO() {
        level = 0
    }

    /** The current level. */
    fun oooO0Ooo(): Int = level

    /** Sets the level and rescales the attached text views. */
    fun oo00oOOo(level: Int) {
        this.level = level
        scalers.toList().forEach { it.apply() }
    }

    /** The text size factor of the current level. */
    internal fun factor(): Float = when (level) {
        1 -> 1.2f
        2 -> 1.4f
        else -> 1f
    }
}
