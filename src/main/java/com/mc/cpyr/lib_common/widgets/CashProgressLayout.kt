/*
 * Shows a cash amount as a two-segment progress display with a label that follows the current
 * value. Setting mMoney publishes the value to mProgress and starts a one-second animation from 0.
 * On each frame the animation updates mProgress and moves the label through updateLabelPosition,
 * which uses calculateProgressX to map progress 0–30 onto the first bar and the rest onto the
 * second. The inflated layout reads the observable fields through binding.host, so the binding
 * must exist before any field is set.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.lib_common.StyleableIds
import com.mc.cpyr.lib_common.databinding.CashProgressBinding
import com.mc.cpyr.lib_common.game.bank.BankViewModel

class CashProgressLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private lateinit var binding: CashProgressBinding
    var mProgress = ObservableField(0)

    var mMoney = 0f
        set(value) {
            field = value
            // mProgress takes the final value at once. For zero or negative values animateTo
            // returns early, so this value stays.
            mProgress.set(field.toInt())
            animateTo(field.toInt())
        }

    var sMAX = ObservableField<String>()

    var mMaxProgress = ObservableField(0)

    // 只读取初始值，设置时不会修改
    var mMax: Int = 100
        set(value) {
            // The text shows the remaining gap, value minus mMoney. Set mMoney first so the gap is
            // current.
            val data = BankViewModel.instance.formatValue(value - mMoney)
            sMAX.set(ByteDecoder.decode(byteArrayOf(), 101) + data + StringDecryptor.decode(byteArrayOf(), 124))
            // The second bar covers only the points above the first bar's 30. For example, 100
            // gives 70.
            mMaxProgress.set(value - 30)
        }

    var mMode = ObservableField(0)

    companion object {
        init {
            // 类加载时调用一次
            StringDecryptor.decode(byteArrayOf(), 116)
        }
    }

    init {
        bindViews()

        var array: TypedArray? = null
        try {
            array =
                context.obtainStyledAttributes(attrs, StyleableIds.cashProgressLayout)

            // The mode falls back to 0 when the attribute is missing or reading it throws.
            mMode.set(array.getInt(StyleableIds.cashProgressLayoutMode, 0))
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Recycling in finally releases the array even after an exception.
            array?.recycle()
        }
    }

    /**
     * 计算进度对应的x轴坐标（相对于第一个 ProgressBar 起点的位置）
     * @param progress 进度
     *
     * 计算逻辑：
     * 1、判断进度是否大于 30，调用不同的计算方法
     * 2、前半段进度，通过前半段进度条长度 / 前半段进度总值 * 进度，计算即可
     * 3、后半段进度，通过前半段进度条长度 + （后半段进度条长度 / 后半段进度总值 * (进度 - 30)），计算即可
     */
    private fun calculateProgressX(progress: Int): Int {
        // Example: first bar 300px wide with max 30, progress 15 gives 150. Progress 45, with the
        // second bar 700px wide and max 70, gives 150 + 300 = 450. Bars that are not laid out yet
        // have width 0, so the result is 0.
        return if (progress <= 30) {
            val width1 = binding.progressFirst.width.toFloat()
            val max = binding.progressFirst.max
            (width1 / max * progress).toInt()
        } else {
            val width1 = binding.progressFirst.width
            val width2 = binding.progressSecond.width.toFloat()
            val max1 = binding.progressSecond.max
            (width2 / max1 * (progress - 30)).toInt() + width1
        }
    }

    /**
     * 通过计算移动进度 label 到相应的位置
     * @param progress 进度
     *
     * 计算逻辑：
     * 1、通过 left 拿到第一个进度条在父布局中的位置（marginStart 以父布局为准）
     * 2、调用 calculateProgressX 计算出进度所在坐标（以第一个进度条起点为相对0点）
     * 3、通过 getLayoutParams 拿到 label 的布局属性，设置 marginStart 后重新赋值（注这里必须是 ConstraintLayout 的 LayoutParams）
     */
    private fun updateLabelPosition(progress: Int) {
        // 获取第一个进度条在父布局中的位置
        val startX = binding.progressFirst.left

        // Subtracting half the label width below centres the label on the point. Example: left 20
        // + 450 − 40/2 = 450.
        val progressX = calculateProgressX(progress)

        // 最终 Label 该处的位置
        val finalX = startX + progressX - binding.label.width / 2

        // 更新 label 的位置
        val layoutParams = binding.label.layoutParams
        // Any other params type is skipped, and the label does not move.
        if (layoutParams != null && layoutParams is ConstraintLayout.LayoutParams) {
            // 设置水平偏移量
            layoutParams.marginStart = finalX
            // Assigning the params back makes the label lay out again at the new margin.
            binding.label.layoutParams = layoutParams
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    private fun bindViews() {
        binding = CashProgressBinding.inflate(LayoutInflater.from(context), this, true)
        binding.host = this
    }

    private fun animateTo(max: Int) {
        // end() jumps any running animation to its final frame before it is replaced.
        animator?.end()
        if (max <= 0) {
            return
        }

        // Each new value replays the animation from empty.
        animator = ValueAnimator.ofInt(0, max)
        animator?.apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            repeatCount = 0
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                mProgress.set(value)
                updateLabelPosition(value)
            }
            start()
        }
    }


    fun cancelAnimation() {
        // cancel() leaves mProgress and the label at the last animated frame. The next mMoney set
        // creates a new animator.
        animator?.cancel()
        animator = null
    }
}
