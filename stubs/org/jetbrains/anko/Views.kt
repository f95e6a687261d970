// Stand-in for anko-commons (not served by Maven Central): the view member the code calls under its shrunk name,
// which sets (or with 0 clears) a view's background resource.
package org.jetbrains.anko

import android.view.View

fun View.oooO0Ooo(resource: Int) = setBackgroundResource(resource)

// anko's background colour property (set only in the code; read back as the plain colour drawable's colour)
var View.backgroundColor: Int
    get() = (background as? android.graphics.drawable.ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)
