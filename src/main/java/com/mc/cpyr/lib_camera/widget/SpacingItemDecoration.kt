/*
 * Spaces items in a two-column StaggeredGridLayoutManager list, taking the spacing in dp and
 * converting it to pixels on every call.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpacingItemDecoration(private var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams

        // Throws ClassCastException if the list does not use StaggeredGridLayoutManager.
        val params = layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        // With spacing 8 at density 2, spacingPx is 16: column 0 gets right 8 and column 1 gets
        // left 8, giving a 16 px gap between them, plus 16 below each item.
        val spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            spacing.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()


        // 偶数列只留右侧半个间距，奇数列只留左侧半个间距
        if (spanIndex % 2 == 0) {
            rect.left = 0
            rect.right = spacingPx / 2
        } else {
            rect.left = spacingPx / 2
            rect.right = 0
        }
        rect.bottom = spacingPx
    }
}
