package com.dn.vi.app.scaffold

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject

/**
 * Shows a dialog and hands the first result code that it posts to the one who asked for it.
 */
class BtnInterfaceObserver(private val dialog: DialogFragment) {

    private val result = SingleSubject.create<Int>()

    /** Shows the dialog, unless it is shown already; the Single gets the posted code. */
    fun requestResult(fragmentManager: FragmentManager, tag: String?, owner: DialogFragment): Single<Int> {
        if (!owner.isAdded) dialog.show(fragmentManager, tag)
        return result
    }

    fun postResult(code: Int) {
        result.onSuccess(code)
    }
}
