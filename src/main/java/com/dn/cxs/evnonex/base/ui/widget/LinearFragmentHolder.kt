/*
 * A vertical LinearLayout that stacks fragments. Each addFragment call appends a new FrameLayout
 * and commits a transaction that places the fragment inside it, so fragments appear top to bottom
 * in call order.
 */
package com.dn.cxs.evnonex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

//扩展的线性布局，动态用于显示切换中的fragment
class LinearFragmentHolder @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
): LinearLayout(context,attributeSet){

    init {
        orientation = VERTICAL
    }

    fun addFragment(manager: FragmentManager, fragment: Fragment) {
        try {
            val group = FrameLayout(context)
            // The transaction finds its container by id, so each FrameLayout needs its own
            // generated id.
            group.id = FrameLayout.generateViewId()
            addView(group)

            val beginTransaction = manager.beginTransaction()
            // commit is asynchronous, so the fragment attaches after this returns; the tag is the
            // class's simple name.
            beginTransaction.add(group.id,fragment,fragment.javaClass.simpleName).commit()
        } catch (e: Exception) {
            // Errors such as committing after state is saved are only logged, and the empty
            // FrameLayout stays in the layout.
            Log.e(javaClass.simpleName, "LinearFragmentHolder error : $e")
        }
    }
}
