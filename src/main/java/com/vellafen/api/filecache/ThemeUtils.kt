/*
 * Looks up the resource id a theme attribute points to, falling back to a default style when the
 * theme lacks it.
 */
package com.vellafen.api.filecache

import android.content.Context
import android.util.TypedValue

object ThemeUtils {

    /**
     * 解析主题属性对应的资源 id
     */
    @JvmStatic
    fun resolveAttrResourceId(context: Context, attrRes: Int): Int {
        val tv = TypedValue()
        context.theme.resolveAttribute(attrRes, tv, true)
        // resourceId stays 0 when the attribute is unresolved, and that is the case
        // getThemeResourceId checks.
        return tv.resourceId
    }

    /**
     * 未解析到时回退到默认样式
     */
    @JvmStatic
    fun getThemeResourceId(context: Context): Int {
        val resId = resolveAttrResourceId(context, com.vellafen.api.Attrs.themeAttr)
        return if (resId == 0) { com.vellafen.api.Styles.defaultTheme } else { resId }
    }
}
