/*
 * Shows a popup whose text, icon, title and buttons come from the activity-scoped PopupViewModel,
 * then uses FingerHelper to place a finger guide over the confirm button. On first visibility
 * initData fills the views and schedules the guide, and initView wires both buttons. Each click
 * passes a code to the caller's ResultCallback, updates the popup info and sends a click stat
 * built from the view model's tracking params. The guide view returned by FingerHelper is kept in
 * contentView so onDestroyView can remove it.
 */
package com.tz.gg.zz.popup.ui.finger

import android.graphics.Color
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.vellafen.api.media.ResultCallback
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.zz.nfs.databinding.FingerPopupBinding
import com.tz.gg.popup.ui.PopupViewModel
import com.tz.gg.zz.utils.FingerHelper

class FingerPopupFragment : BaseBindingFragment<FingerPopupBinding>() {

    /**
     * Set only through newInstance and cleared by reportResult after the first delivery.
     */
    private var resultCallback: ResultCallback<Fragment, Boolean, Int>? = null

    /**
     * Scoped to the host activity, so this is the same popup data the activity and its other
     * fragments see.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupViewModel::class.java)
    }
    /**
     * Created on first use, which is either showing the guide or onDestroyView.
     */
    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            StringDecryptor.decrypt(byteArrayOf(), 50),
            StringDecryptor.decrypt(byteArrayOf(), 6),
            true,
            this
        )
    }
    /**
     * Guide view from showFinger; it stays null if the guide was never shown, and it is what
     * removeFinger receives.
     */
    private var contentView: View? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FingerPopupBinding = FingerPopupBinding.inflate(inflater, container, false)

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Views are filled before the click listeners are attached.
        initData()
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFinger(contentView)
    }

    private fun initView() {
        viewModel.run {
            binding.btnConfirm.setOnClickListener {
                // Code 1 marks confirm; the callback is notified before the popup info is updated.
                reportResult(1)
                onConfirm()
                // Copied so the extra entry does not change the view model's shared trackParams.
                val map = trackParams.toMutableMap()
                map[ByteDecoder.decode(byteArrayOf(), 19)] = ByteDecoder.decode(byteArrayOf(), 17)
                StatsDispatcher.report(EncodedStrings.popupClickEvent(), map)
            }
            binding.btnCancel.setOnClickListener {
                // Code 2 marks cancel.
                reportResult(2)
                onCancel()
                val map = trackParams.toMutableMap()
                map[ByteDecoder.decode(byteArrayOf(), 107)] = ByteDecoder.decode(byteArrayOf(), 161)
                StatsDispatcher.report(EncodedStrings.popupClickEvent(), map)
            }
        }
    }


    private fun onConfirm() {
        viewModel.run {
            // Only confirm sets the result; cancel leaves it as it was.
            popupBase.popupInfo.result = true
        }
    }

    private fun onCancel() {
    }

    private fun showPercentText(content: CharSequence) {
        val percent = com.vellafen.openlib.util.system.SystemStatus.instance().percent()
        // Example: content "Now " and percent 80 give "Now 80%", and the span below colors indices
        // 4 to 6, which are the number and the percent sign.
        val s = "$content$percent%"
        val spannable = android.text.SpannableString(s)
        spannable.setSpan(
            android.text.style.ForegroundColorSpan(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 217))),
            content.length,
            s.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.text = spannable
    }

    private fun showHighlightedText(content: CharSequence) {
        val prefix = StringDecryptor.decrypt(byteArrayOf(), 98)
        val suffix = StringDecryptor.decrypt(byteArrayOf(), 48)
        val s = "$prefix$content$suffix"
        val spannableString = android.text.SpannableString(s)

        val highlightColor = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 9))
        val contentColor = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 109))
        // These fixed indices color the second and third characters of the whole string, which
        // fall inside the prefix when it is at least three characters long.
        val highlightStart = 1
        val highlightEnd = 3
        spannableString.setSpan(
            ForegroundColorSpan(highlightColor),
            highlightStart,
            highlightEnd,
            android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val contentStart = prefix.length
        // The span runs one character past the content into the suffix; with a four-character
        // prefix and three-character content, it covers indices 4 through 7.
        val contentEnd = contentStart + content.length + 1
        spannableString.setSpan(
            ForegroundColorSpan(contentColor),
            contentStart,
            contentEnd,
            android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.text = spannableString
    }


    private fun initData() {
        // selectedIndex picks the text style: 17 appends a colored percent, 23 wraps the subtitle
        // in a colored prefix and suffix, and any other value shows it plain.
        val orientation = viewModel.popupBase.popupInfo.selectedIndex
        val content = viewModel.popupBase.popupInfo.subtitle
        if (orientation == 17) {
            showPercentText(content)
        } else if (orientation == 23) {
            showHighlightedText(content)
        } else {
            binding.tvContent.text = content
        }

        Glide.with(this).load(viewModel.popupBase.popupInfo.imageUrl.toString()).into(binding.ivIcon)

        viewModel.popupBase.popupInfo.label.let {
            binding.tvTitle.text = it
        }
        binding.btnConfirm.text = viewModel.popupBase.popupInfo.buttonText
        val secondary = viewModel.popupBase.popupInfo.cancelText
        // TextUtils.isEmpty treats null and empty alike, so the cancel button is hidden in both
        // cases.
        if (TextUtils.isEmpty(secondary).not()) {
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnCancel.text = secondary
        } else {
            binding.btnCancel.visibility = View.GONE
        }

        // Shows the finger guide once the confirm button has been laid out.
        val layoutListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                i: Int,
                i2: Int,
                i3: Int,
                i4: Int,
                i5: Int,
                i6: Int,
                i7: Int,
                i8: Int
            ) {
                // Removed at once so the guide is added only on the first layout pass, not on
                // every relayout.
                view.removeOnLayoutChangeListener(this)
                // Skips the guide if the fragment is no longer visible by the time layout
                // finishes.
                if (isVisible) {
                    contentView = fingerHelper.showFinger(
                        binding.clContainer,
                        binding.btnConfirm, size = 130f
                    )
                }
            }
        }
        // If the button already has its final size and position, the guide is placed right away;
        // otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(binding.btnConfirm) && !binding.btnConfirm.isLayoutRequested) {
            if (isVisible) {
                contentView = fingerHelper.showFinger(
                    binding.clContainer,
                    binding.btnConfirm, size = 130f
                )
            }
        } else {
            binding.btnConfirm.addOnLayoutChangeListener(layoutListener)
        }
    }

    companion object {
        init {
            // Runs the decoder once when the class is loaded.
            ByteDecoder.decode(byteArrayOf(), 175)
        }

        /**
         * The callback is attached to the instance here rather than passed through fragment
         * arguments.
         */
        fun newInstance(callBack: ResultCallback<Fragment, Boolean, Int>): FingerPopupFragment {
            val fragment = FingerPopupFragment()
            fragment.resultCallback = callBack
            return fragment
        }
    }

    /**
     * Delivers at most once: the callback is nulled after the call, so a second click reports
     * nothing. The Boolean passed is always true, and the Int tells which button was pressed.
     */
    fun reportResult(result: Int) {
        resultCallback?.onResult(this, true, result)
        resultCallback = null
    }

}
