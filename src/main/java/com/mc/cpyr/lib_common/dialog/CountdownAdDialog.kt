package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mc.cpyr.lib_common.ads.AdDisplayHelper
import com.mc.cpyr.lib_common.databinding.CountdownDialogBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.StatsDispatcher
import io.reactivex.rxjava3.core.oO0o0oo_2
import java.util.concurrent.TimeUnit
import OooOooo.oO00oOo0.oO00oOo0.Oooo00o.oOOOO0oo
import OooOooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0

class CountdownAdDialog : BaseBindingDialog<CountdownDialogBinding>() {

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 153)
        }

        fun newInstance() = CountdownAdDialog().apply {
            arguments = Bundle()
        }
    }

    private var countdownDisposable: oO00oOo0? = null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CountdownDialogBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        startCountdown(4)

        StatsDispatcher.report(
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 161),
            mapOf(
                o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 179) to
                    o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 211)
            )
        )

        AdDisplayHelper.showAd(
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 33),
            binding.adContainer,
            this,
            showStatusHandler = { status: AdStatus ->
                when (status) {
                    AdStatus.SHOW_SUCCESS -> {
                        StatsDispatcher.report(
                            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 117),
                            mapOf(
                                o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 189) to
                                    o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 255)
                            )
                        )
                    }
                    else -> {

                    }
                }
            }
        )

        binding.closeView.setOnClickListener {
            StatsDispatcher.report(
                o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 81),
                mapOf(
                    o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 248) to
                        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 148)
                )
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        binding.cancelView.setOnClickListener {
            StatsDispatcher.report(
                o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 115),
                mapOf(
                    o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 80) to
                        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 96)
                )
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.O00Oo0O()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    private fun startCountdown(second: Long) {
        if (second == 0L) return

        binding.closeView.visibility = View.GONE

        if (countdownDisposable == null) {
            countdownDisposable = oO00oOo0()
        }

        countdownDisposable?.oooO0Ooo(
            oO0o0oo_2.OooOo00(0, 1, TimeUnit.SECONDS)
                .o00oOoo(second)
                .oooOOOO(OooOooo.oO00oOo0.oO00oOo0.ooooO00O.oO00oOo0.oooO0Ooo())
                .oO0Ooo0O(OooOooo.oO00oOo0.oO00oOo0.oO00oOo0.o0O0OooO.oooO0Ooo.oooO0Ooo())
                .oOOOO0oo { count ->
                    binding.countdownText.text = (second - count - 1).toString()
                    if (count == second - 1) {
                        binding.countdownText.text = ""
                        binding.closeView.visibility = View.VISIBLE
                    }
                }
        )
    }
}
