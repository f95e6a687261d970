/*
 * Holds a soft reference to a ViewHost and derives the container ViewGroup, Activity, Context and
 * LifecycleOwner from it on each call, while oO00oOo0 swaps a given view into that container.
 * setHost must be called first, and once the garbage collector clears the host every getter
 * returns null.
 */
package com.vellafen.apiimpl.ad.entity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ui.host.ViewHost
import com.brilavan.ad.common.oO00oOo0
import java.lang.ref.SoftReference

class AdContainer : oO00oOo0 {

    private var hostRef: SoftReference<ViewHost>? = null

    fun getContainer(): ViewGroup? {
        return getHost()?.parent
    }

    /**
     * 获取当前广告的容器Activity
     */
    override fun getActivity(): Activity? {
        // Prefers the host's own activity, and looks at the container's context only when that is
        // null.
        return getHost()?.activity ?: run {
            getContainer()?.context?.run { findActivity(this) }
        }
    }

    fun getContext(): Context? {
        return getHost()?.activity ?: run {
            getHost()?.parent?.context
        }
    }

    fun getHost(): ViewHost? {
        return hostRef?.get()
    }

    /**
     * Unwraps at most one ContextWrapper layer, so an Activity nested two wrappers deep yields
     * null.
     */
    private fun findActivity(context: Context): Activity? {
        when (context) {
            is Activity -> return context
            is ContextWrapper -> {
                val baseContext = context.baseContext
                if (baseContext is Activity) {
                    return baseContext
                }
            }
        }
        return null
    }

    /**
     * Throws if the view or the container is missing; otherwise the container ends up holding v as
     * its only child.
     */
    override fun oO00oOo0(v: View?, position: String?) {
        v ?: let {
            throw Exception(StringDecryptor.decrypt2(byteArrayOf(), 218) + position + "]")
        }

        var container = getContainer()
        container ?: let {
            throw Exception(StringDecryptor.decrypt2(byteArrayOf(), 104) + position + "]")
        }
        container?.removeAllViews()
        container?.addView(v)
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return getActivity()?.takeIf { it is FragmentActivity }?.let {
            it as LifecycleOwner
        }
    }

    fun setHost(host: ViewHost) {
        this.hostRef = SoftReference(host)
    }

    fun clearHost() {
        getHost()?.onRecycle()
    }

    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 21)
        }
    }
}
