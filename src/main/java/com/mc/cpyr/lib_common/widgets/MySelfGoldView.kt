/*
 * Shows a gold amount in one colour and animates it when gold is added. The init block inflates
 * the layout and applies a colour from the XML attributes to the title and the amount. addGold
 * reads the current BankViewModel progress, animates the displayed amount from there to the new
 * total, then adds to the stored progress. setGoldNum also adds rather than replacing the amount.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.cm.log.Logger.AppLogger
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableIds
import com.mc.cpyr.lib_common.ViewIds
import com.mc.cpyr.lib_common.game.bank.BankViewModel
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationEvent
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory

class MySelfGoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val log: AppLogger
        get() {
            return Logger.getLogger(MySelfGoldView::class.java.simpleName)
        }
    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView

    @ColorInt
    var color: Int = 0

    init {
        View.inflate(context, LayoutIds.mySelfGoldLayout, this).apply {
            myselfTitle = findViewById(ViewIds.myselfTitleText)
            myselfGold = findViewById(ViewIds.myselfGoldText)
            val typeArray = context.obtainStyledAttributes(
                attrs,
                StyleableIds.mySelfGoldAttrs
            )
            // An unset attribute gives 0, a fully transparent colour, for both texts.
            color = typeArray.getColor(StyleableIds.mySelfGoldColor, 0)
            typeArray.recycle()
            myselfTitle.setTextColor(color)
            myselfGold.setTextColor(color)
        }

    }

    fun addGold(addNum: Float) {
        // Without a lifecycle owner, no animation runs and the text is not updated, but progress
        // is still added below.
        val owner = findViewTreeLifecycleOwner()
        if (owner != null) {
            val animation = AnimationFactory().createAnimation(
                owner, AnimType.VALUE
            ) {
                it.observe(owner, Observer<AnimationEvent> { v ->
                    if (v.hasTag()) {
                        myselfGold.text = "${v.tag}"
                    }
                })
            }
            // This is read before addProgress, so with progress 10 and addNum 5 the amount
            // animates from 10 to 15.
            val startValue = BankViewModel.instance.progress
            animation.start(
                myselfGold, 1000L, startValue, addNum + startValue
            )
        }
        // This runs whether or not the animation ran, and it runs right away, not when the
        // animation ends.
        BankViewModel.instance.addProgress(addNum)
    }

    fun setGoldNum(addNum: Float) {
        addGold(addNum)
    }
}
