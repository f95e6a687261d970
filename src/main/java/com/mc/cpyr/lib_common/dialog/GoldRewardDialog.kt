/*
 * Shows a dialog that displays a gold reward amount, places an overlay on its confirm button,
 * loads an ad into a container and runs a short countdown. newInstance stores the amount in the
 * arguments. When the activity is created, the dialog reports that it was shown, registers itself
 * as the lifecycle owner of the gold view and then builds the UI in initView. Both clickable
 * controls report result -2 and then dismiss. The countdown subscription is kept in a
 * CompositeDisposable that onDestroyView disposes.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.lib_common.DrawableIds
import com.mc.cpyr.lib_common.action.ActionTrigger
import com.mc.cpyr.lib_common.ads.AdDisplayHelper
import com.mc.cpyr.lib_common.dialog.GoldRewardBinding
import com.mc.cpyr.lib_common.utils.LottieOverlay
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import java.util.concurrent.TimeUnit

class GoldRewardDialog : BaseBindingDialog<GoldRewardBinding>() {

    private var goldNum :Float = 0f

    private var disposable : CompositeDisposable?= null

    private val helper by lazy {
        LottieOverlay()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionTrigger.onGoldDialogShow()
        // Registering the owner before initView calls setGoldNum lets anything in goldView that
        // looks up the view-tree owner find this dialog's lifecycle.
        ViewTreeLifecycleOwner.set(binding.goldView, this)
        initView()
    }

    fun initView(){
        // The amount falls back to 0f when the arguments or the key are missing.
        goldNum = arguments?.getFloat(StringDecryptor.decode(byteArrayOf(), 29),0f)?:0f
        val span = SpannableString("+${goldNum}")
        // The span sizes the text at 20 dp, because AbsoluteSizeSpan is given dip=true, from the
        // first match of the decoded value to the end of the text.
        span.setSpan(
            AbsoluteSizeSpan(20, true), span.indexOf(
                ByteDecoder.decode(byteArrayOf(), 248), 0), span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGoldValue.text = span
        binding.tvCountdown.setOnClickListener {
            dismissWithResult(-2)
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.setOnClickListener {
            dismissWithResult(-2)
            dismissAllowingStateLoss()
        }

        // Places the overlay over the confirm button once its size is known
        binding.btnConfirm.doOnNextLayout {
            // The end margin is half the button width minus 40 dp; for example, a 300 px button at
            // density 2 gives 150 - 80 = 70 px.
            val marginEnd = it.width/2 - requireActivity().dip(40)
            helper.attachOverlay(binding.clContent,binding.btnConfirm, marginEnd, requireActivity().dip(10))
        }
        // Only SHOW_SUCCESS and CLICK trigger tracking events; every other status is ignored.
        AdDisplayHelper.showAd(
            slotId = ByteDecoder.decode(byteArrayOf(), 174),
            container = binding.adContainer,
            activity = this
        ) { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    ActionTrigger.onGoldDialogAdShow()
                    ActionTrigger.onAdShow()
                }

                AdStatus.CLICK -> ActionTrigger.onGoldDialogAdClick()
                else -> {}
            }
        }
        binding.goldView.setGoldNum(goldNum)
        startCountdown(4L)
    }

    /**
     * The interval emits 0 to time-1 once a second, starting immediately, so time=4 shows 3, 2, 1
     * and 0. On the last tick the view is enabled, its text is cleared and its background is
     * swapped. A time of zero returns without doing anything.
     */
    fun startCountdown(time : Long){
        if (time == 0L)
            return
        // A single composite is created lazily and reused, so repeated calls add their
        // subscriptions to it.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    binding.tvCountdown.text = (time - it - 1).toString()
                    if (it == time - 1) {
                        binding.tvCountdown.isEnabled = true
                        binding.tvCountdown.text = ""
                        binding.tvCountdown.backgroundResource = DrawableIds.countdownDoneBackground
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending ticks from touching the binding after the view is gone, and
        // clearing the field lets a later startCountdown create a fresh composite.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // The window is pinned to the top of the screen each time the dialog starts.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GoldRewardBinding {
        return GoldRewardBinding.inflate(inflater,container,false)
    }

    companion object {
        fun newInstance(gold : Float): GoldRewardDialog {
            val args = Bundle()
            args.putFloat(StringDecryptor.decode(byteArrayOf(), 111), gold)
            val fragment = GoldRewardDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
