package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.oo0oOo
import com.dn.vi.app.base.util.LifecycleHandler
import com.dn.vi.app.base.util.ScreenUtil
import com.mc.cpyr.lib_common.StyleIds
import com.mc.cpyr.lib_common.ads.AdDisplayHelper
import com.mc.cpyr.lib_common.databinding.GoldDialogBinding
import com.mc.cpyr.lib_common.ext.formatWithUnit
import com.mc.cpyr.lib_common.ext.startPulseAnimation
import com.mc.cpyr.lib_common.game.bank.BankViewModel
import com.mc.cpyr.lib_common.tracker.event.EventTracker
import com.mc.cpyr.lib_common.utils.BidRequestHelper
import com.mc.cpyr.lib_common.utils.EventReporter
import com.mc.cpyr.lib_common.utils.LottieOverlay
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.PathPrefixer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import io.reactivex.rxjava3.core.oO0o0oo_2
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.oooO0Ooo
import com.mc.cpyr.lib_common.action.ActionTrigger
import reactive.rx.core.android.main.MainSchedulers
import reactive.rx.core.kotlin.subscribeOnNext
import reactive.rx.core.schedulers.WorkSchedulers

class GoldDialogFragment : BaseBindingDialog<GoldDialogBinding>() {

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 209)
            ByteDecoder.decode(byteArrayOf(), 93)
        }

        fun newInstance(goldAmount: Float): GoldDialogFragment {
            val fragment = GoldDialogFragment()
            val bundle = Bundle()
            bundle.putFloat(StringDecryptor.decrypt(byteArrayOf(), 14), goldAmount)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var goldAmount = 0f

    private var coinCount = 1

    private var gg:  ActionTrigger? = null

    private val mHandler = LifecycleHandler(this)

    private val gameUtilsLazy = kotlin.lazy {
        LottieOverlay()
    }

    private val gameUtils: LottieOverlay get() = gameUtilsLazy.value


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): GoldDialogBinding {
        return GoldDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        oo0oOo.oooO0Ooo(binding.goldView, this)

        val bundle = arguments
        goldAmount = bundle?.getFloat(ByteDecoder.decode(byteArrayOf(), 105), 0f) ?: 0f

        startCountdown(4L)

        val model = BidRequestHelper.getModel()
        handleModel(model)

        binding.closeButton.visibility = View.GONE

        binding.closeButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        coinCount = BankViewModel.getInstance().getCurrentIndex()
        binding.coinCountText.text = "" + coinCount

        BankViewModel.getInstance().addProgress(goldAmount * coinCount)

        binding.goldAmountText.text = StringDecryptor.decrypt(byteArrayOf(), 44) + formatWithUnit(goldAmount, 2) + ""

        updateGoldNum(goldAmount)

        // Position the overlay once the button has been laid out
        binding.rewardButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                v.removeOnLayoutChangeListener(this)
                val width = binding.rewardButton.width / 2
                gameUtils.attachOverlay(binding.contentLayout, binding.rewardButton, width - requireActivity().oooO0Ooo(40), requireActivity().oooO0Ooo(10))
            }
        })

        binding.rewardButton.text = PathPrefixer.addPrefix(getString(StyleIds.rewardButtonText))

        binding.rewardButton.startPulseAnimation(viewLifecycleOwner)
        binding.rewardButton.setOnClickListener {
            binding.rewardButton.isEnabled = false
            val model = BidRequestHelper.getModel()
            when (model) {
                Model.content -> {
                    EventTracker.triggerAction46()
                }
                Model.severTime -> {
                    EventTracker.triggerAction17()
                }
            }

            AdDisplayHelper.showRewardAd(ByteDecoder.decode(byteArrayOf(), 248), childFragmentManager) {
                handleAdStatus(it)
            }
        }

        AdDisplayHelper.showNativeAd(StringDecryptor.decrypt(byteArrayOf(), 174), binding.adContainer, this) {
            when (it) {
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
        if (time == 0L) {
            return
        }
        if (gg == null) {
            gg = ActionTrigger()
        }
        gg?.add(
            subscribeOnNext(
                oO0o0oo_2.OooOo00(0L, 1L, TimeUnit.SECONDS).o00oOoo(time)
                    .oooOOOO(WorkSchedulers.background())
                    .oO0Ooo0O(MainSchedulers.mainThread())
            ) {
                val lastTime = time - it - 1
                binding.countdownText.text = lastTime.toString()
                if (it == time - 1) {
                    binding.countdownText.isEnabled = true
                    binding.countdownText.text = ""
                    binding.closeButton.visibility = View.VISIBLE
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
        binding.goldView.setGoldNum(goldAmount)
    }

    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                BidRequestHelper.refresh()
                val model = BidRequestHelper.getModel()
                when (model) {
                    Model.content -> {
                        EventTracker.triggerRewardAction()
                    }
                    else -> {}
                }
            }

            AdStatus.SHOW_FAIL -> {
                mHandler.post {
                    updateGoldNum(goldAmount)
                }
            }

            AdStatus.CLOSE_AD -> {
                mHandler.post {
                    setResultCode(-2)
                    dismissAllowingStateLoss()
                }
            }
            AdStatus.CLICK_AD ->{
                EventReporter.report(getString(StyleIds.adStatusTip), binding.rewardButton)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (gg != null) {
            gg?.triggerAction01()
            gg = null
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ScreenUtil.screenWidth(), ScreenUtil.screenHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

}
