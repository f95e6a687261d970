package com.mc.cpyr.lib_common.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dn.vi.app.scaffold.BaseDialogFragment

/** Shows a dialog for [host] (a page or an activity) and hands its result code on once it is gone, while the host is still there. */
class DialogLauncher(private val host: LifecycleOwner) {
    fun show(dialog: BaseDialogFragment, fragmentManager: FragmentManager, tag: String?, onResult: (Int) -> Unit) {
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && host.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) onResult(dialog.resultCode)
        })
        dialog.show(fragmentManager, tag)
    }
}
