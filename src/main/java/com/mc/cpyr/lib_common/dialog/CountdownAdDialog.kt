/*
 * A top-anchored dialog fragment that hosts a banner ad and a countdown. While the countdown runs,
 * the close button is hidden. When the host activity is created, it starts a four-second
 * countdown, reports a stats event, requests a banner into the ad container, and wires the close
 * and cancel buttons. Both buttons report their own event, set result code -2, and dismiss. The
 * countdown subscription is held in a CompositeDisposable. onDestroyView disposes it and nulls it,
 * so a later view gets a fresh one.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.ad.cache.AdManager
import com.mc.cpyr.lib_common.databinding.CountdownDialogBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.StatsDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CountdownAdDialog : BaseBindingDialog<CountdownDialogBinding>() {

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 153)
        }

        /**
         * Every instance gets an empty arguments Bundle.
         */
        fun newInstance() = CountdownAdDialog().apply {
            arguments = Bundle()
        }
    }

    /**
     * Created on first use by startCountdown and reset to null in onDestroyView.
     */
    private var countdownDisposable: CompositeDisposable? = null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CountdownDialogBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With 4, the close button stays hidden until the fourth tick, about three seconds after
        // the first.
        startCountdown(4)

        StatsDispatcher.report(
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 161),
            mapOf(
                o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 179) to
                    o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 211)
            )
        )

        // The callback reports only on SHOW_SUCCESS; every other status is ignored.
        AdManager.instance.showBanner(
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 33),
            mBinding.adContainer,
            this,
            { result ->
                when (result.status) {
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

        mBinding.closeView.setOnClickListener {
            StatsDispatcher.report(
                o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 81),
                mapOf(
                    o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 248) to
                        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 148)
                )
            )
            // Closing and cancelling give the caller the same result code.
            setResultCode(-2)
            // The state-loss variant does not throw if the host has already saved its state.
            dismissAllowingStateLoss()
        }

        mBinding.cancelView.setOnClickListener {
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
        // Disposing stops pending ticks, which would otherwise write to the binding after the view
        // is destroyed.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the window is anchored to the top each time the dialog
        // becomes visible.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * A zero argument returns before hiding the close button, so it stays visible.
     */
    private fun startCountdown(second: Long) {
        if (second == 0L) return

        mBinding.closeView.visibility = View.GONE

        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }

        // interval(0, 1) fires at once and then every second, and take caps the ticks at second.
        // For second = 4, counts 0 to 3 show 3, 2, 1 and 0. At count 3 the text is blanked at once
        // and close appears.
        countdownDisposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count ->
                    mBinding.countdownText.text = (second - count - 1).toString()
                    if (count == second - 1) {
                        mBinding.countdownText.text = ""
                        mBinding.closeView.visibility = View.VISIBLE
                    }
                }
        )
    }
}
