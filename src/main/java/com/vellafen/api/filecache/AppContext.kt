/*
 * Gives global access to the Context stored in AppContextHolder, read fresh on each access.
 */
package com.vellafen.api.filecache

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.context.AppContextHolder

/**
 * 应用程序单例类
 */
object AppContext {

    val context: Context
        get() = AppContextHolder.getContext()

    /**
     * 获取Application实例
     *
     * @return Application实例
     */
    fun getApplication(): Application {
        // A non-Application context here throws ClassCastException.
        return context as Application
    }
}
