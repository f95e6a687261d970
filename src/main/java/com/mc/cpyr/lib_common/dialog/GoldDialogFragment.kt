/*
 * Shows a full-screen reward dialog for a gold amount passed in its arguments, credits that amount
 * times the bank's current index to BankViewModel, and offers a rewarded ad. onActivityCreated
 * wires everything up: it reads the amount, starts a countdown that reveals the close button, logs
 * events chosen by BidRequestHelper's current Model, and hooks up the reward button and the
 * banner. Ad callbacks flow into handleAdStatus, which re-enables the button on error or dismisses
 * the dialog on close. The countdown's CompositeDisposable is shared state, created on first use
 * and disposed in onDestroyView.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.dn.vi.app.base.util.LifecycleHandler
import com.dn.vi.app.base.app.ChoiceSettings
import com.mc.cpyr.lib_common.StyleIds
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.openlib.ui.ad.AdDisplayHelper
import com.mc.cpyr.lib_common.databinding.GoldDialogBinding
import com.mc.cpyr.lib_common.ui.formatWithUnit
import com.mc.cpyr.lib_common.ui.applyZoom
import com.mc.cpyr.lib_common.game.bank.BankViewModel
import com.mc.cpyr.lib_common.action.ActionTrigger as EventTracker
import com.mc.cpyr.lib_common.utils.BidRequestHelper
import com.mc.cpyr.lib_common.utils.EventReporter
import com.mc.cpyr.lib_common.utils.LottieOverlay
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.PathPrefixer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.dip

class GoldDialogFragment : BaseBindingDialog<GoldDialogBinding>() {

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 209)
            ByteDecoder.decode(byteArrayOf(), 93)
        }

        /**
         * Stores the amount in the fragment arguments so it survives recreation; onActivityCreated
         * reads it back.
         */
        fun newInstance(goldAmount: Float): GoldDialogFragment {
            val fragment = GoldDialogFragment()
            val bundle = Bundle()
            bundle.putFloat(StringDecryptor.decrypt(byteArrayOf(), 14), goldAmount)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var goldAmount = 0f

    /**
     * Starts at 1 but is always overwritten from BankViewModel before it is displayed or used.
     */
    private var coinCount = 1

    /**
     * Holds the countdown subscription. It is null until startCountdown runs and is reset to null
     * in onDestroyView.
     */
    private var gg:  CompositeDisposable? = null

    private val mHandler = LifecycleHandler(this)

    private val gameUtilsLazy = kotlin.lazy {
        LottieOverlay()
    }

    private val gameUtils: LottieOverlay get() = gameUtilsLazy.value


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GoldDialogBinding {
        return GoldDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mBinding.goldView.setViewTreeLifecycleOwner(this)

        val bundle = arguments
        // If there are no arguments or no value under the key, the amount falls back to 0f, so
        // nothing is credited below.
        goldAmount = bundle?.getFloat(ByteDecoder.decode(byteArrayOf(), 105), 0f) ?: 0f

        startCountdown(4L)

        val model = BidRequestHelper.getModel()
        handleModel(model)

        // The close button stays hidden until the countdown's last tick makes it visible.
        mBinding.closeButton.visibility = View.GONE

        mBinding.closeButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        coinCount = BankViewModel.instance.currentIndex
        mBinding.coinCountText.text = "" + coinCount

        // Credits the amount scaled by the coin count; for example, 0.5 gold with an index of 3
        // adds 1.5 progress.
        BankViewModel.instance.addProgress(goldAmount * coinCount)

        mBinding.goldAmountText.text = StringDecryptor.decrypt(byteArrayOf(), 44) + formatWithUnit(goldAmount, 2) + ""

        updateGoldNum(goldAmount)

        // Position the overlay once the button has been laid out
        mBinding.rewardButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                // Removing the listener first means the overlay is attached only on the first
                // layout pass, not again on every re-layout.
                v.removeOnLayoutChangeListener(this)
                val width = mBinding.rewardButton.width / 2
                // Places the overlay at half the button width minus 40dp horizontally and 10dp
                // vertically; for a 300px button that is 150px minus dip(40).
                gameUtils.attachOverlay(mBinding.contentLayout, mBinding.rewardButton, width - requireActivity().dip(40), requireActivity().dip(10))
            }
        })

        mBinding.rewardButton.text = PathPrefixer.addPrefix(getString(StyleIds.rewardButtonText))

        mBinding.rewardButton.applyZoom(viewLifecycleOwner)
        mBinding.rewardButton.setOnClickListener {
            // Disabling the button blocks repeated ad requests. Only the ERROR branch of
            // handleAdStatus enables it again.
            mBinding.rewardButton.isEnabled = false
            val model = BidRequestHelper.getModel()
            when (model) {
                Model.content -> {
                    EventTracker.triggerAction46()
                }
                Model.severTime -> {
                    EventTracker.triggerAction17()
                }
            }

            // Every ad lifecycle status is routed through handleAdStatus.
            AdDisplayHelper.showAd(ByteDecoder.decode(byteArrayOf(), 248), childFragmentManager) {
                handleAdStatus(it)
            }
        }

        // The banner callback only logs an event, and only on SHOW_SUCCESS, with the event chosen
        // by the current Model.
        AdManager.instance.showBanner(StringDecryptor.decrypt(byteArrayOf(), 174), mBinding.adContainer, this) {
            when (it.status) {
                AdStatus.SHOW_SUCCESS -> {
                    val model = BidRequestHelper.getModel()
                    when (model) {
                        Model.content -> {
                            EventTracker.triggerAction52()
                        }
                        Model.severTime -> {
                            EventTracker.triggerAction27()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 开始倒计时
     *
     * @param time 秒数
     */
    private fun startCountdown(time: Long) {
        // A zero duration skips the countdown entirely, so the close button is never revealed.
        if (time == 0L) {
            return
        }
        if (gg == null) {
            gg = CompositeDisposable()
        }
        gg?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS).take(time)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                // Ticks count 0 to time-1 starting immediately; with time 4 the text shows 3, 2,
                // 1, 0, and at tick 3 it is cleared and the close button appears.
                val lastTime = time - it - 1
                mBinding.countdownText.text = lastTime.toString()
                if (it == time - 1) {
                    mBinding.countdownText.isEnabled = true
                    mBinding.countdownText.text = ""
                    mBinding.closeButton.visibility = View.VISIBLE
                }
            }
        )
    }

    private fun handleModel(model: Model){
        when (model) {
            Model.content -> {
                EventTracker.triggerAction05()
            }
            Model.severTime -> {
                EventTracker.triggerAction29()
            }
        }
    }

    private fun updateGoldNum(goldAmount: Float) {
        mBinding.goldView.setGoldNum(goldAmount)
    }

    /**
     * Every status except SHOW_SUCCESS and CLICK is handled through mHandler, so those UI updates
     * run as posted tasks rather than inside the ad callback.
     */
    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                // Refreshes before reading the model, so the reward event is chosen from the
                // refreshed state.
                BidRequestHelper.refresh()
                val model = BidRequestHelper.getModel()
                when (model) {
                    Model.content -> {
                        EventTracker.triggerRewardAction()
                    }
                    else -> {}
                }
            }

            AdStatus.ERROR -> {
                mHandler.post {
                    // Shows the gold amount again and re-enables the button so the user can retry
                    // the ad.
                    updateGoldNum(goldAmount)
                    mBinding.rewardButton.isEnabled = true
                }
            }

            AdStatus.CLOSE -> {
                mHandler.post {
                    setResultCode(-2)
                    dismissAllowingStateLoss()
                }
            }
            AdStatus.CLICK ->{
                EventReporter.report(getString(StyleIds.adStatusTip), mBinding.rewardButton)
            }
            else -> {}
        }
    }

    /**
     * Disposing here stops countdown ticks from writing to mBinding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (gg != null) {
            gg?.dispose()
            gg = null
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so sizing it to the full screen and pinning it to
        // the top takes effect here.
        dialog?.window?.setLayout(ChoiceSettings.screenWidth(), ChoiceSettings.screenHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

}
