/*
 * Opens a routed page for a feed entry and, once that page reports a result, shows an ad dialog
 * over the same activity. openPage builds a Router request carrying the entry's subtitle, label
 * and, when present, tag, and expects the route to resolve to a dialog fragment that can be shown
 * for a result. Each result leads to showDialog, which first checks that the activity is still
 * usable. Ad results from the dialog are only written to the info log by ErrorLogConsumer.
 */
package com.tz.gg.zz.nfs.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dn.vi.app.base.AppContext.StoreBuilder as ObservableDialogFragment
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.media.Consumer
import com.vellafen.openlib.crash.LogHelper
import com.vellafen.openlib.ui.ad.AdDialogFragment as AdDialogFactory
import com.vellafen.openlib.ui.ad.AdDialogFragment.Params as AdDialogParams
import com.tz.gg.feed.pager.AbstractEntry
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.decrypt.ByteDecoder
import runtime.strings.codec.bytes.decode.TextDecoder
import app.strings.EncodedStrings

object PopupLauncher {

    init {
        // Decoded once when the object is initialised; the result is not used.
        TextDecoder.decode(byteArrayOf(), 223)
    }

    fun openPage(activity: FragmentActivity, item: AbstractEntry) {
        val navigation = Router.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 249))
            .withString(TextDecoder.decode(byteArrayOf(), 236), item.subtitle)
            .withString(TextDecoder.decode(byteArrayOf(), 37), item.label.toString())
        // The tag extra is added only for a non-empty tag, so an entry without one reaches the
        // route with just subtitle and label.
        if (item.tag.isNotEmpty()) {
            navigation.withString(TextDecoder.decode(byteArrayOf(), 133), item.tag)
        }

        // A null result, or one that is not this dialog type, is logged and ends the call, so
        // neither the page nor the ad dialog is shown.
        val fragment = navigation.navigation() as? ObservableDialogFragment
        if (fragment == null) {
            LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 82), EncodedStrings.missingFragmentMessage())
            return
        }
        fragment.showForResult(activity.supportFragmentManager, fragment.tag)
            .subscribeBy {
                showDialog(activity)
            }
    }

    private fun showDialog(activity: FragmentActivity) {
        // The result can arrive after the user has left, so nothing is shown unless the activity
        // is alive and at least resumed.
        if (activity.isDestroyed || activity.isFinishing || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        val tagName = EncodedStrings.dialogTag()
        val factory = AdDialogFactory.create(
            AdDialogParams(tagName, true, false, false),
            ErrorLogConsumer
        )
        // The fragment tag joins a fixed decoded prefix with tagName.
        factory.show(
            activity.supportFragmentManager,
            TextDecoder.decode(byteArrayOf(), 0) + tagName
        )
    }

    /**
     * Receives each ad result from the dialog and only logs it together with a fixed message.
     */
    private object ErrorLogConsumer : Consumer<AdResult<AdEntity>> {
        override fun accept(v: AdResult<AdEntity>) {
            LogHelper.logInfo(TextDecoder.decode(byteArrayOf(), 65), EncodedStrings.adResultMessage() + TextDecoder.decode(
                byteArrayOf(), 48) + v)
        }
    }
}
