/*
 * Shows a privacy agreement dialog that cannot be cancelled and that only its two buttons can
 * close. The content text comes from AgreementViewModel, which is built from the layout's own
 * text, and its links are made clickable. Agree sends a stats event, reports RESULT_OK, stores one
 * timestamp in AgreementRecord and AgreementStats, initializes RouterFacade and dismisses.
 * Disagree sends its own stats event, reports -2 and dismisses. The width is 80% of the screen.
 */
package com.vellafen.openlib.ui.agreement

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.app.ChoiceSettings as ScreenUtils
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.vellafen.openlib.databinding.PrivacyDialogBinding
import com.vellafen.openlib.data.prefs.AgreementRecord
import com.tz.gg.appproxy.AgreementStats
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.pipe.router.RouterFacade
import kotlin.math.roundToInt

class PrivacyDialog : BaseDialogFragment() {
    private lateinit var binding: PrivacyDialogBinding

    /**
     * Scoped to the activity, so the instance is shared with the host. It is lazy, so
     * requireActivity runs only on first use, after the fragment is attached.
     */
    private val viewModel: AgreementViewModel by lazy {
        requireActivity().let {
            ViewModelProvider(
                it, ViewModelProvider.NewInstanceFactory()
            ).get(AgreementViewModel::class.java)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PrivacyDialogBinding.inflate(inflater, container, false)
        binding.btnAgree.setOnClickListener {
            StatsDispatcher.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 87))
            notifyResult(Activity.RESULT_OK)
            // A single timestamp is read once and passed to both record calls, so they store the
            // same value.
            val agreedTime = System.currentTimeMillis()
            AgreementRecord.instance.saveAgreedTime(agreedTime)
            AgreementStats.recordAgreementTime(agreedTime)
            // RouterFacade is initialized only on the agree path, after the agreement time is
            // saved.
            RouterFacade.initialize()
            dismissAllowingStateLoss()
        }
        binding.btnDisagree.setOnClickListener {
            StatsDispatcher.dispatchName(ByteDecoder.decrypt(byteArrayOf(), 124))
            // The disagree result is -2, which keeps it distinct from RESULT_OK (-1).
            notifyResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This reads the binding set in createBinding, so it must run after it. The layout's
        // existing text is passed in as the source.
        binding.tvContent.text = viewModel.buildAgreementText(binding.tvContent.text)
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        StatsDispatcher.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 102))
    }

    companion object {
        fun newInstance(): PrivacyDialog {
            val args = Bundle()
            val fragment = PrivacyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, so a result is always
        // reported through one of the buttons.
        isCancelable = false
    }

    override fun dialogWidth(): Int {
        // For example, a screen width of 1080 gives 1080 × 0.8 = 864.
        return (ScreenUtils.screenWidth() * 0.8f).roundToInt()
    }
}
