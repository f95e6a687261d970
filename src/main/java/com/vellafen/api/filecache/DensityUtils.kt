package com.vellafen.api.filecache

import android.content.res.Resources

object DensityUtils {
    /**
     * 将 dp 转换为 px
     * @param dpValue dp 值
     * @return 对应的 px 值
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt() // +0.5f 用于四舍五入
    }

    fun pxToDp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
