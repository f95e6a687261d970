/*
 * Shows an ad between cancel and confirm buttons in a rounded white dialog, and reports a stats
 * event when it is shown, on each button press, and on dismissal without a button press.
 * createBinding stores the binding that onActivityCreated later reads, so it must run first. Each
 * button sets clicked before dismissing, which tells onDismiss to skip its event.
 */
package com.tz.dln.hft.ui

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.view.drawable.BackgroundDrawable
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.createHost
import com.tz.dln.hft.databinding.DialogAdBinding
import com.tz.gg.appproxy.StatsDispatcher
import org.jetbrains.anko.dip

class AdDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogAdBinding
    private var clicked = false

    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 233)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): DialogAdBinding {
        return DialogAdBinding.inflate(inflater, group, false).apply {
            binding = this
        }
    }

    override fun windowBackground(): Drawable {
        return BackgroundDrawable(
            requireContext(),
            0xffffffff.toInt()
        ).apply {
            // The corner radius is set only while a context is attached; otherwise the drawable
            // keeps its default radius.
            context?.dip(12)?.let {
                cornerRadius = it
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val byteArray = byteArrayOf()
        StatsDispatcher
            .dispatchName(ByteDecoder.decode(byteArray, 53))

        binding.cancelButton.setOnClickListener {
            clicked = true
            val byteArray = byteArrayOf()
            StatsDispatcher.dispatchName(ByteDecoder.decode(byteArray, 81))
            // The result code lets the caller tell cancel (BUTTON_NEGATIVE) from confirm
            // (BUTTON_POSITIVE).
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            clicked = true
            val byteArray = byteArrayOf()
            StatsDispatcher.dispatchName(StringDecryptor.decrypt2(byteArray, 105))
            setResultCode(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }

        // The ad loads into a host built from adContainer, with this fragment passed as the third
        // argument, and the completion callback ignores its result.
        AdManager.instance.loadWithSize(
            StringDecryptor.decrypt2(byteArrayOf(), 6),
            binding.adContainer.createHost(),
            this
        ) {
            // the load result is not used
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This event fires only for dismissals that neither button caused.
        if (!clicked) {
            StatsDispatcher.dispatchName(StringDecryptor.decrypt2(byteArrayOf(), 131))
        }
    }

    override fun dialogWidth(): Int {
        // The width is 312 dp converted to pixels, so on a density of 2.0 it is 624 px. Without a
        // context it falls back to the raw value 312.
        return context?.dip(312) ?: 312
    }

    override fun dialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
