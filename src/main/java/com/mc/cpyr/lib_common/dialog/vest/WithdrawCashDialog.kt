/*
 * A routed dialog that shows a cash withdrawal offer. onActivityCreated reports the show through
 * ActionTrigger, reads two amounts from the fragment arguments and fills the views from them. The
 * views are the amount text, a balance line built from the app name, a progress view and a submit
 * button. The close button and the submit button each report their own ActionTrigger event and
 * then dismiss the dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.base.app.ChoiceSettings
import com.mc.cpyr.lib_common.action.ActionTrigger
import com.mc.cpyr.lib_common.databinding.DialogWithdrawCashBinding
import com.mc.cpyr.lib_common.dialog.BaseBindingDialog
import com.mc.cpyr.lib_common.ui.applyZoom
import com.mc.cpyr.lib_common.utils.AppInfoHelper
import com.mc.cpyr.lib_common.utils.SpanUtils
import org.jetbrains.anko.dip

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialog<DialogWithdrawCashBinding>() {
    /**
     * Both amounts stay 0 when no arguments were set. With both at 0, updateSubmitButton picks its
     * first label, because 0 >= 0.
     */
    private var maxCash = 0f
    private var cashAmount = 0f
    private fun initData() {
        arguments?.let { bundle ->
            cashAmount = bundle.getFloat(ByteDecoder.decode(byteArrayOf(), 161))
            maxCash = bundle.getFloat(StringDecryptor.decode(byteArrayOf(), 189))
        }
    }

    private fun initView() {
        // The headline shows maxCash, not cashAmount. cashAmount only drives the button label and
        // the progress value.
        showAmount(maxCash)
        showBalance()
        updateSubmitButton(cashAmount, maxCash)
        mBinding.btnClose.setOnClickListener {
            ActionTrigger.onCloseClick()
            dismiss()
        }
        mBinding.progressView.mMoney = cashAmount
        // toInt truncates toward zero, so a maximum of 9.9 becomes 9 while mMoney keeps the exact
        // float.
        mBinding.progressView.mMax = maxCash.toInt()
    }

    private fun initObserver() {

    }

    override fun dialogWidth(): Int {
        // The 74 dp margin is converted to pixels for the current context. For example, a 1080 px
        // screen at 3x density gives 1080 - 222 = 858 px.
        return ChoiceSettings.screenWidth() - AppContextHolder.getContext().dip(74)
    }

    override fun windowBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): DialogWithdrawCashBinding {
        return DialogWithdrawCashBinding.inflate(inflater, container, false)
    }

    private fun showAmount(amount: Float) {
        // Truncation drops the fraction, so 12.8 is shown as "12". This same string is the
        // substring styled below.
        val num = amount.toInt().toString()
        val cashText = "${ByteDecoder.decode(byteArrayOf(), 50)}$num${StringDecryptor.decode(byteArrayOf(), 12)}"
        // Only the number part of the text is styled. Color.parseColor throws
        // IllegalArgumentException if the decoded string is not a valid color.
        mBinding.tvAmount.text =
            SpanUtils.styleSubstring(
                cashText, num, 63,
                Color.parseColor(StringDecryptor.decode(byteArrayOf(), 54)), false
            )
    }

    private fun updateSubmitButton(amount: Float, maxAmount: Float) {
        // The comparison is inclusive. For example, 30 against 30 takes the first label, while
        // 29.5 against 30 takes the second.
        if (amount >= maxAmount) {
            mBinding.btnSubmit.text = StringDecryptor.decode(byteArrayOf(), 53)
        } else {
            mBinding.btnSubmit.text = ByteDecoder.decode(byteArrayOf(), 161)
        }
        mBinding.btnSubmit.applyZoom(this)
        mBinding.btnSubmit.setOnClickListener {
            // The result is not used: both button labels lead to the same action
            StringDecryptor.decode(byteArrayOf(), 124) == mBinding.btnSubmit.text
            ActionTrigger.onSubmitClick()
            dismiss()
        }
    }

    private fun showBalance() {
        val balanceText =
            "${ByteDecoder.decode(byteArrayOf(), 121)}${AppInfoHelper.getAppName()}${StringDecryptor.decode(byteArrayOf(), 54)}"
        mBinding.tvBalance.text = balanceText
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionTrigger.onDialogShow()
        // initData must run before initView, because the view setup reads the two fields it fills.
        initData()
        initView()
        initObserver()
    }

    companion object {
        init {
            StringDecryptor.decode(byteArrayOf(), 139)
            StringDecryptor.decode(byteArrayOf(), 9)
            ByteDecoder.decode(byteArrayOf(), 170)
        }
    }
}
