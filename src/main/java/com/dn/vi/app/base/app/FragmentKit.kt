package com.dn.vi.app.base.app

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Posts an event from a page to the page's host: the fragment result [event] on its fragment manager. */
object FragmentKit {
    fun post(fragment: Fragment, event: String) = fragment.parentFragmentManager.setFragmentResult(event, Bundle())
}
