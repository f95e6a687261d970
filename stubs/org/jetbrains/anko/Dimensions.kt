// Stand-in for anko-commons, which Maven Central does not serve: the one member the code calls, dp to pixels.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
