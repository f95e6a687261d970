package com.dn.vi.app.base.activity.navigation

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A context that opens routes: the pages it starts are started from [getBaseContext].
 */
open class RouteContext(context: Context) : ContextWrapper(context) {

    fun router(): ARouter = ARouter.getInstance()
}
