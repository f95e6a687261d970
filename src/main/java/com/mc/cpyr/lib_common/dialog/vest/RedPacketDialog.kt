/*
 * A routed dialog fragment that shows an award: it reads an amount, a money value and a maximum
 * count from its arguments, then fills text views and animates a value up to the money figure.
 * initData stores the three values in fields that initView then reads, so onActivityCreated must
 * call them in that order. The money and maximum are also handed to the view bound as dialog,
 * whose animation is cancelled in onStop. Either the bottom image or the coin button sets result
 * code -2 and dismisses.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.base.app.ChoiceSettings
import com.mc.cpyr.lib_common.databinding.DialogRedPacketBinding
import com.mc.cpyr.lib_common.dialog.BaseBindingDialog
import com.mc.cpyr.lib_common.game.bank.BankViewModel
import com.mc.cpyr.lib_common.ui.applyZoom
import com.mc.cpyr.lib_common.utils.SpanUtils
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import org.jetbrains.anko.dip

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialog<DialogRedPacketBinding>(){

    /**
     * These fields stay zero when no arguments are supplied.
     */
    private var amount=0f;
    private var money=0f
    private var maxMoney=0;

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initData must run before initView, or the views would show the zero defaults instead of
        // the argument values.
        initData()
        initView()

        initObserver()
    }

    override fun onStop() {
        super.onStop()
        mBinding.dialog.cancelAnimation()
    }


    override fun dialogWidth(): Int {
       // Screen width less 74dp in pixels; for example a 1080px screen at density 3 gives 1080 -
       // 222 = 858.
       return ChoiceSettings.screenWidth()-AppContext.getContext().dip(74)
    }

    override fun windowBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }
    private fun initData() {
        // Null arguments skip every read; a missing key yields Bundle's default of zero.
        arguments?.let {
            amount =it.getFloat(StringDecryptor.decrypt(byteArrayOf(), 110))
            money =it.getFloat(ByteDecoder.decode(byteArrayOf(), 226))
            maxMoney =it.getInt(StringDecryptor.decrypt(byteArrayOf(), 242))
        }
    }
    private fun initView() {
        showAmount(amount)
        startCountAnimation(money)
        showCount(maxMoney)
        initButton()
        // The bottom image and the coin button both report -2; dismissAllowingStateLoss still
        // dismisses after instance state is saved.
        mBinding.getBottomImg.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        mBinding.getCoinButton.applyZoom(this)

        mBinding.dialog.mMoney = money
        mBinding.dialog.mMax = maxMoney

    }

    private fun showAmount(money:Float){
        // A zero amount shows fixed text; otherwise the formatted value follows a prefix and only
        // that value substring gets size 15 and the parsed colour.
        if(money==0f){
            mBinding.amountText.setText(StringDecryptor.decrypt(byteArrayOf(), 78))
        }
        else{
            var moneyStr=BankViewModel.instance.formatValue(money);
            val amountText= mBinding.amountText
            amountText.setText( SpanUtils.setSizeAndBackground(
                StringDecryptor.decrypt(byteArrayOf(), 19) + moneyStr,
                moneyStr, 15, Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 231))))
        }
    }

    private fun startCountAnimation(endValue:Float){
        var animfactory= AnimationFactory()
        val valueAnim=  animfactory.createAnimation(viewLifecycleOwner, AnimType.VALUE){ animLiveData ->
            animLiveData.observe(viewLifecycleOwner){
                if(it.hasTag()){
                    val amountValue = mBinding.withdrawAmountValue
                    amountValue.setText(SpanUtils.styleSubstring("${it.tag}", it.tag, 53, Color.parseColor(ByteDecoder.decode(byteArrayOf(), 72)), false))
                }
            }
        }
        // Runs the value animation over a duration argument of 1000, starting at 66.01 and ending
        // at endValue.
        valueAnim.start(mBinding.withdrawAmountValue,1000,66.01f,endValue)
    }
    private fun initButton(){
        mBinding.getCoinButton.text = ByteDecoder.decode(byteArrayOf(), 29)
        mBinding.getCoinButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()

        }
    }

    private fun showCount(count:Int){
        // The count is followed by a fixed suffix string.
        val countText="${count}${ByteDecoder.decode(byteArrayOf(), 71)}"
        mBinding.countText.setText(countText)
    }

    private fun initObserver() {

    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRedPacketBinding {
        return DialogRedPacketBinding.inflate(inflater,container,false)
    }

    companion object {
        init {
            // Runs once when the companion is initialised; the returned values are discarded.
            ByteDecoder.decode(byteArrayOf(), 27)
            StringDecryptor.decrypt(byteArrayOf(), 29)
            ByteDecoder.decode(byteArrayOf(), 161)
            ByteDecoder.decode(byteArrayOf(), 238)
        }
    }
}
