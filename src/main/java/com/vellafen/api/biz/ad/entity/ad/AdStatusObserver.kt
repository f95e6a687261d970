/*
 * Observer that turns each non-null AdStatus into one callback; subclasses override only the hooks
 * they need, all empty by default.
 */
package com.vellafen.api.biz.ad.entity.ad

import androidx.lifecycle.Observer

open class AdStatusObserver : Observer<AdStatus?> {
    override fun onChanged(it: AdStatus?) {
        if (it == null) return
        // checkStatus sees every non-null status before its specific hook, including statuses with
        // no branch below.
        checkStatus(it)
        when (it) {
            AdStatus.NORMAL -> onNormal()
            AdStatus.SHOW_SUCCESS -> onShowSuccess()
            AdStatus.CLICK -> onClick()
            AdStatus.REWARD -> onReward()
            AdStatus.CLOSE -> onClose()
            AdStatus.ERROR -> onError()
            else -> {}
        }
    }

    open fun checkStatus(status: AdStatus) {
    }

    open fun onNormal() {}
    open fun onShowSuccess() {}
    open fun onClick() {}
    open fun onReward() {}
    open fun onClose() {}
    open fun onError() {}
}
