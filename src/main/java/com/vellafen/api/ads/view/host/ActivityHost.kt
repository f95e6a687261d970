/*
 * Wraps an Activity as a ViewHost whose parent is the window's content view; canHandle matches
 * only the last object passed to bindData.
 */
package com.vellafen.api.ads.view.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.ui.host.ViewHost

class ActivityHost(override val activity: Activity) : ViewHost {
    private var tag: Any? = null
    override fun bindData(data: Any) {
        this.tag = data
    }

    override fun canHandle(obj: Any): Boolean {
        return tag == obj
    }

    override val parent: ViewGroup?
        get() {
            val view = activity.findViewById<View>(android.R.id.content)
            return view.takeIf { it is ViewGroup } as? ViewGroup
        }

    override fun onRecycle() {
        // Removes every child of the content view, not just views this host added.
        parent?.removeAllViews()
    }
}
