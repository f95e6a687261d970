// Stand-in for anko-commons (not served by Maven Central): the view members the code calls.
package org.jetbrains.anko

import android.view.View

// anko's write-only background resource property: sets (or with 0 clears) a view's background resource
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource is write-only")
    set(value) = setBackgroundResource(value)

// anko's background colour property (set only in the code; read back as the plain colour drawable's colour)
var View.backgroundColor: Int
    get() = (background as? android.graphics.drawable.ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)
