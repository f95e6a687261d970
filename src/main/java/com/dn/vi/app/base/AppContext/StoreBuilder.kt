package com.dn.vi.app.base.AppContext

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog page whose content view the subclass creates; it can be shown for the moment it closes.
 */
abstract class StoreBuilder : AppCompatDialogFragment() {

    private val untilDestroy = CompositeDisposable()
    private val closed = PublishSubject.create<Int>()

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater, container, savedInstanceState)

    /** Drops the work (and its answer) when this page is destroyed. */
    fun <T : Any> bindUntilDestroy(): SingleTransformer<T, T> = SingleTransformer { it.doOnSubscribe(untilDestroy::add) }

    /** Shows the page, unless the manager's state is saved already. */
    fun safeShow(fragmentManager: FragmentManager, tag: String?) {
        if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
    }

    /** Shows the page; emits once, when it is dismissed. */
    fun showForResult(fragmentManager: FragmentManager, tag: String? = null): Observable<Int> {
        safeShow(fragmentManager, tag)
        return closed.take(1)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closed.onNext(0)
    }

    override fun onDestroy() {
        untilDestroy.dispose()
        super.onDestroy()
    }
}
