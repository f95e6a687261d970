/*
 * A wallet badge that inflates its layout and hides itself when AppProxy reports a ready state. It
 * paints its root container with a rectangle drawable built from the bgColor attribute string, or
 * from a fallback when that attribute is absent. Balance updates arrive through setUserGold, which
 * animates the shown number from its current text value to the new one.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.security.decrypt.StringDecryptor
import com.github.forjrking.drawable.O00Oo0O
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableIds
import com.mc.cpyr.lib_common.databinding.UserWalletViewBinding
import com.mc.cpyr.lib_common.DecimalFormatter
import com.tz.gg.appproxy.AppProxy

class CommonUserWalletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: UserWalletViewBinding
    private var colorHex: String

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutIds.userWalletView, this, true
        )
        // Visibility is decided only once, here; later changes to the AppProxy state do not update
        // it.
        visibility = if (AppProxy.isStateReady()) View.GONE else View.VISIBLE
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.CommonUserWalletView)
        colorHex = attributes.getString(StyleableIds.bgColor)
            ?: StringDecryptor.decrypt(byteArrayOf(), 248)
        binding.rootContainer.background = O00Oo0O().apply {
            o0O0OooO(Shape.RECTANGLE)
            oOo00000(colorHex)
            O00Oo0O(16f)
        }.oO00oOo0()
        attributes.recycle()
    }

    private fun animateUserGold(gold: Float) {
        // If the current text does not parse as a float, for example when it is empty, the
        // animation starts from 0.
        val oldValue = binding.balanceText.text.toString().toFloatOrNull() ?: 0f
        ValueAnimator.ofFloat(oldValue, gold).apply {
            duration = 1000
            // Each frame writes the interpolated value through DecimalFormatter.formatWithUnit.
            // Going from 0 to 100, the text passes through intermediate amounts for 1000 ms and
            // ends at the formatted 100.
            addUpdateListener { animation ->
                binding.balanceText.text =
                    DecimalFormatter.formatWithUnit(animation.animatedValue as Float, 2).toString()
            }
            start()
        }
    }

    fun getAvatarView(): AppCompatImageView {
        return binding.avatarView
    }

    fun setUserGold(gold: Float) {
        animateUserGold(gold)
    }
}
