/*
 * Host that exposes an activity and parent, and checks, binds and recycles data.
 */
package com.vellafen.api.ui.host

import android.app.Activity
import android.view.ViewGroup

interface ViewHost {

    val activity: Activity?

    val parent: ViewGroup?

    /**
     * 直接判断是否可处理
     */
    fun canHandle(data: Any): Boolean

    fun bindData(data: Any)

    fun onRecycle()
}
