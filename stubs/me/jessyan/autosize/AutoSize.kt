// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by Maven Central): the two members the code calls.
// It scales the density so that the screen is 360 dp wide, as the library does with its default design width.
package me.jessyan.autosize

import android.app.Activity

class AutoSizeConfig private constructor() {
    /** When set, text ignores the system font scale. */
    var isExcludeFontScale = false

    companion object {
        private val shared = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = shared
    }
}

object AutoSize {
    private const val DESIGN_WIDTH_DP = 360f

    @JvmStatic
    fun autoConvertDensityOfGlobal(activity: Activity) {
        val density = activity.resources.displayMetrics.widthPixels / DESIGN_WIDTH_DP
        val fontScale = if (AutoSizeConfig.getInstance().isExcludeFontScale) 1f else activity.resources.configuration.fontScale
        for (metrics in listOf(activity.resources.displayMetrics, activity.application.resources.displayMetrics)) {
            metrics.density = density
            metrics.densityDpi = (density * 160).toInt()
            metrics.scaledDensity = density * fontScale
        }
    }
}
