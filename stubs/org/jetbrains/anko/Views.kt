// Stand-in for anko-commons (not served by Maven Central): the view member the code calls under its shrunk name,
// which sets (or with 0 clears) a view's background resource.
package org.jetbrains.anko

import android.view.View

fun View.oooO0Ooo(resource: Int) = setBackgroundResource(resource)
