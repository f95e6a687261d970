/*
 * Shows an ad in a full-screen, transparent, undimmed dialog by loading it through AdManager into
 * the binding's ad container, and reports each ad result to a consumer supplied by the caller. A
 * factory method sets params and the callback before the dialog is shown, because createBinding
 * and onViewCreated both read the lateinit params. onViewCreated decides whether to load at all.
 * The status callback in loadAd forwards each result, hides the loading view on SHOW_SUCCESS, and
 * dismisses the dialog on CLOSE or ERROR. onDismiss sends a closing ERROR result only if the
 * callback is still set, and then clears it.
 */
package com.vellafen.openlib.ui.ad

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.debug.trace.log.util.core.LogTrace
import app.kots.KotsCallback
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.vellafen.admodule.template.LottieAdView
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.ViewGroupHost
import com.vellafen.api.ads.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.vellafen.openlib.AppProxyRegistry
import com.vellafen.openlib.crash.LogHelper
import com.vellafen.openlib.crash.WindowHelper
import com.vellafen.openlib.databinding.DialogBinding

/**
 * 全屏广告Dialog
 */
internal class AdDialogFragment : BaseDialogFragment() {

    /**
     * @property adId 广告位id
     * @property dismissed 广告展示成功后置为true，onDismiss时据此选择结果信息
     */
    internal data class Params(
        val adId: String,
        val cancelable: Boolean,
        val showLoading: Boolean,
        val allowBack: Boolean,
    ) {
        var title: String? = null
        var message: String? = null
        var dismissed: Boolean = false
    }

    private lateinit var binding: DialogBinding
    private lateinit var params: Params
    /**
     * Null means no further results are forwarded. It is cleared on CLOSE or ERROR and after
     * onDismiss reports.
     */
    private var adCallback: Consumer<AdResult<AdEntity>>? = null

    private fun loadAd(adId: String) {
        AdManager.instance.loadAd(
            adId,
            ViewGroupHost(binding.adContainer),
            this,
            {
                // This first lambda configures the request before loading: it sets the loader,
                // plus extras when both texts exist.
                it.loader = LottieAdView()

                val msg = params.message
                val title = params.title
                // Extras are added only when both message and title are non-empty, and they are
                // passed in the order message, then title.
                if (!msg.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    it.putExtra(msg, title)
                }
                Unit
            },
            { ad ->
                LogHelper.logInfo(
                    ByteDecoder.decode(byteArrayOf(), 143),
                    "${LogTrace.prefix()}${ByteDecoder.decode(byteArrayOf(), 84)}$ad"
                )
                val activity = this.activity
                // If the host activity is finishing or destroyed, the dialog is dismissed and
                // nothing is forwarded. The state-loss variant avoids a commit failure after the
                // activity's state is saved.
                if (activity != null && activity.isFinishing || (activity != null && activity.isDestroyed)) {
                    this.dismissAllowingStateLoss()
                    return@loadAd
                }
                // Every status reaches the caller here, including CLICK and unhandled ones, before
                // the local handling below.
                this.adCallback?.accept(ad)
                when (ad.status) {
                    AdStatus.SHOW_SUCCESS -> {
                        binding.loadingView.visibility = View.GONE
                        // This flag changes the id that onDismiss sends. The close button only
                        // gets its listener after a successful show.
                        params.dismissed = true
                        initClickListeners()
                    }

                    AdStatus.CLOSE, AdStatus.ERROR -> {
                        // The callback is cleared before dismissing, so onDismiss does not send a
                        // second ERROR after this one was already forwarded.
                        adCallback = null
                        this@AdDialogFragment.dismissAllowingStateLoss()
                    }

                    AdStatus.CLICK -> {
                        (activity as? KotsCallback)?.setKotsActive(false)
                    }
                    else -> {

                    }
                }
                Unit
            }
        )
    }

    private fun initClickListeners() {
        binding.closeButton.setOnClickListener {
            LogHelper.logInfo(
                ByteDecoder.decode(byteArrayOf(), 23),
                ByteDecoder.decode(byteArrayOf(), 31)
            )
            // When allowBack is false, a tap is logged and ignored. Result code -2 is the same one
            // used when onViewCreated refuses to show.
            if (params.allowBack) {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding = DialogBinding.inflate(
        inflater,
        container,
        false,
    ).also {
        binding = it
        // The loading view's visibility follows allowBack, not showLoading.
        if (params.allowBack) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }

    /**
     * A transparent window background together with the full-size, top-anchored layout below makes
     * the ad cover the screen.
     */
    override fun windowBackground(): Drawable = ResourcesCompat.getDrawable(
        resources,
        android.R.color.transparent,
        null,
    )!!

    override fun windowGravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun dialogWidth(): Int = LayoutParams.MATCH_PARENT

    override fun dialogHeight(): Int = LayoutParams.MATCH_PARENT

    override fun getTheme(): Int = AppProxyRegistry.dialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
             // A dim amount of zero keeps the content behind the dialog from being darkened.
             setDimAmount(0f)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This is reached when the dialog closes while the callback is still set, for example on a
        // dismissal that did not come from a CLOSE or ERROR status. The caller then gets ERROR,
        // with an id chosen by whether the ad had been shown.
        adCallback?.accept(
            AdResult(
                value = AdEntity(params.adId),
                status = AdStatus.ERROR,
                id = if (params.dismissed) ByteDecoder.decode(
                    byteArrayOf(),
                    105
                ) else StringDecryptor.decrypt(byteArrayOf(), 174)
            )
        )
        adCallback = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            WindowHelper.setupWindow(this)
        }

        val adId = params.adId
        val cancelable = params.cancelable
        LogHelper.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 175),
            StringDecryptor.decrypt(byteArrayOf(), 151) + adId + ByteDecoder.decode(
                byteArrayOf(),
                51
            ) + cancelable
        )
        var allowShow = true
        // An empty ad id is never loaded.
        if (adId.isEmpty()) {
            allowShow = false
            LogHelper.logInfo(
                ByteDecoder.decode(byteArrayOf(), 187),
                ByteDecoder.decode(byteArrayOf(), 192)
            )
        } else if (!cancelable && !AdManager.instance.isAdLoaded(adId)) {
            //如果不可取消 但又没有获取到广告 那只加载广告对象
            allowShow = false
            LogHelper.logInfo(
                ByteDecoder.decode(byteArrayOf(), 58),
                ByteDecoder.decode(byteArrayOf(), 31)
            )
            // Only a preload is started here, so that a later request with the same id may find
            // the ad already loaded.
            AdManager.instance.preload(adId)
        }
        // If showing is refused, the dialog sets result -2 and closes at once.
        if (allowShow) {
            loadAd(adId)
        } else {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object Factory {
        /**
         * This runs once, when the companion object is first initialized.
         */
        init {
            // 类加载时调用一次解码
            ByteDecoder.decode(byteArrayOf(), 132)
        }

        /**
         * Params and callback go into plain fields, so they must be set here before the fragment
         * is shown.
         */
        internal fun create(
            params: Params,
            adCallback: Consumer<AdResult<AdEntity>>,
        ): AdDialogFragment = AdDialogFragment().also {
            it.params = params
            it.adCallback = adCallback
        }

        /**
         * allowBack mirrors cancelable and the loading flag is false. The caller's status consumer
         * is wrapped so that it receives only statuses.
         */
        fun createForAd(
            adResId: String,
            cancelable: Boolean = true,
            adCallback: Consumer<AdStatus>,
        ): AdDialogFragment {
            return AdDialogFragment().also {
                it.params = Params(
                    adId = adResId,
                    cancelable = cancelable,
                    showLoading = false,
                    allowBack = cancelable
                )
                it.adCallback = AdStatusCallback(adCallback)
            }
        }
    }

    /**
     * Adapts a consumer of AdStatus to the AdResult callback by passing on only the status and
     * dropping the value and id.
     */
    class AdStatusCallback(
        private val delegate: Consumer<AdStatus>,
    ) : Consumer<AdResult<AdEntity>> {
        override fun accept(
            element: AdResult<AdEntity>,
        ) {
            delegate.accept(element.status)
        }
    }
}
