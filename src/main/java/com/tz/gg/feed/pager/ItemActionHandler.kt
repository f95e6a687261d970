/*
 * Opens a page for a clicked entry through PopupLauncher, and does nothing when the host's context
 * is not a FragmentActivity.
 */
package com.tz.gg.feed.pager

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.base.context.ContextSources as AppContext
import com.tz.gg.zz.nfs.dialog.PopupLauncher

class ItemActionHandler(private val host: AppContext) : ItemClickListener {

    override fun onItemClick(item: AbstractEntry, view: View) {
        val context = host.context
        if (context is FragmentActivity) {
            PopupLauncher.openPage(context, item)
        }
    }

}
