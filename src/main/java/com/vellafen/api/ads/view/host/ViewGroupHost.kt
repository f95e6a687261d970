/*
 * Adapts a plain ViewGroup into a ViewHost with no Activity; canHandle matches only the object
 * last given to bindData, and recycling reveals the children instead of removing them.
 */
package com.vellafen.api.ads.view.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.security.decrypt.ByteDecoder
import com.vellafen.api.ui.host.ViewHost

class ViewGroupHost(override val parent: ViewGroup) : ViewHost {
    private  var tag: Any? = null
    override fun bindData(data: Any) {
        this.tag = data
    }

    override fun canHandle(obj: Any): Boolean {
        return tag == obj
    }

    /**
     * Always null, since a bare container gives no Activity.
     */
    override val activity: Activity?
        get() = null

    override fun onRecycle() {
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                parent.getChildAt(i).visibility = View.VISIBLE
            }
        }

    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 239)
        }
    }
}
