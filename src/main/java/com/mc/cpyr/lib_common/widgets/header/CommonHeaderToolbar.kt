/*
 * A header bar that inflates its layout with data binding and reads a background drawable and a
 * mode from XML attributes. It uses them to paint the container and to choose which of the back
 * and wallet views are shown. Clicks on those two views go to a single registered ToolbarListener.
 * Balance updates are handed straight to the embedded CommonUserWalletView.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableIds
import com.mc.cpyr.lib_common.databinding.HeaderToolbarBinding

class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned by inflateBinding at the start of init; reading it before then throws.
     */
    private lateinit var binding: HeaderToolbarBinding
    private var toolbarListener: ToolbarListener? = null
    private var background: Drawable? = null
    private var mode = 0

    interface ToolbarListener {
        fun onBackClick()
        fun onWalletClick()
    }

    init {
        inflateBinding()
        context.obtainStyledAttributes(attrs, StyleableIds.CommonHeaderToolbar).apply {
            // With no background attribute, the container falls back to plain white.
            background = getDrawable(StyleableIds.background) ?: ColorDrawable(Color.WHITE)
            // mode 0 hides the wallet, mode 2 hides the back button
            mode = getInt(StyleableIds.mode, 0)
            // Mode 1, or any value other than 0 and 2, shows both views.
            binding.walletView.visibility = if (mode == 0) View.GONE else View.VISIBLE
            binding.backView.visibility = if (mode == 2) View.GONE else View.VISIBLE
            binding.container.background = background
            recycle()
        }
        // Must run after inflation because it needs binding. The lambdas read toolbarListener at
        // click time, so a listener set later still gets clicks, and clicks before one is set are
        // ignored.
        bindListeners()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutIds.commonHeaderToolbar, this, true
        )
    }

    private fun bindListeners() {
        binding.backView.setOnClickListener { toolbarListener?.onBackClick() }
        binding.walletView.setOnClickListener { toolbarListener?.onWalletClick() }
    }

    class Placeholder

    fun getWalletView(): CommonUserWalletView {
        return binding.walletView
    }

    fun setToolbarListener(listener: ToolbarListener) {
        this.toolbarListener = listener
    }

    fun setWalletBalance(balance: Float) {
        binding.walletView.setUserGold(balance)
    }
}
