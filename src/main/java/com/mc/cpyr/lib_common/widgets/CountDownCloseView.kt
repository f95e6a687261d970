/*
 * Shows a countdown that starts as soon as the view is built, then swaps the number for a close
 * icon. The init block inflates the layout, reads the second count from XML attributes and starts
 * a CountDownTimer. The shared remainingSeconds value is both shown and decremented on each tick.
 * The view stays disabled until onFinish re-enables it. cancelCountDown stops the timer early, so
 * onFinish never runs.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.cm.log.Logger.AppLogger
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableIds
import com.mc.cpyr.lib_common.ViewIds

class CountDownCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val log: AppLogger
        get() {
            return Logger.getLogger(StringDecryptor.decrypt(byteArrayOf(), 129))
        }

    private var closeIcon: AppCompatImageView
    private var countText: AppCompatTextView

    /**
     * Default count, replaced by the XML attribute in init and counted down in place by onTick.
     */
    private var remainingSeconds = 3
    private var countDownTimer: CountDownTimer? = null

    init {
        View.inflate(context, LayoutIds.countDownCloseLayout, this).apply {
            countText = findViewById(ViewIds.countDownText)
            closeIcon = findViewById(ViewIds.countDownClose)
            val typeArray = context.obtainStyledAttributes(
                attrs,
                StyleableIds.countDownCloseAttrs
            )
            // Must run before startCountDown, because the timer length is read from this value.
            remainingSeconds = typeArray.getInteger(StyleableIds.countDownCloseSeconds, 3)
            typeArray.recycle()
        }
        startCountDown()
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startCountDown() {
        isEnabled = false
        // With 3 seconds the timer runs for 3000 ms, ticking every 1000 ms.
        countDownTimer = object : CountDownTimer(remainingSeconds * 1000L, 1000L) {
            override fun onFinish() {
                log.debug(StringDecryptor.decrypt(byteArrayOf(), 42))
                // Hides the count and shows the close icon.
                countText.visibility = View.GONE
                closeIcon.visibility = View.VISIBLE
                cancel()
                isEnabled = true
            }

            override fun onTick(p0: Long) {
                log.debug(ByteDecoder.decode(byteArrayOf(), 157) + p0)
                // The value is shown before it is decremented, so a count of 3 first displays "3".
                countText.text = (remainingSeconds).toString()
                remainingSeconds--
            }
        }
        countDownTimer?.start()
    }
}
