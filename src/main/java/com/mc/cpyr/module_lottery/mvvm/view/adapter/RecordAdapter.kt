/*
 * Binds each tier record to a list row. The row holds a progress label whose tail is colored by
 * completion, an action button, a tier icon and a target label. The button's background, text and
 * enabled state come from the selected flag first and completion second, so at most the selected
 * rows get an enabled button.
 */
package com.mc.cpyr.module_lottery.mvvm.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.Color
import com.mc.cpyr.module_lottery.Drawable2
import com.mc.cpyr.module_lottery.Id
import com.mc.cpyr.module_lottery.Layout
import com.mc.cpyr.module_lottery.mvvm.model.LotteryConfig

internal class RecordAdapter(
    list: MutableList<LotteryConfig.Record>
) : BaseQuickAdapter<LotteryConfig.Record, BaseViewHolder>(Layout.__leak_canary_card_item, list) {
    init {
        oo00oOOo(Id.btnAction)
    }

    override fun convert(holder: BaseViewHolder, item: LotteryConfig.Record) {
        val drawn = item.drawn
        val required = item.required
        val text = "${item.tier}${StringDecryptor.decrypt(byteArrayOf(), 173)}$drawn/$required"
        val spannable = SpannableString(text)
        // Completion is exact equality, so drawn above required takes the incomplete branch. The
        // span starts one character past the first match of the searched string. If that string is
        // absent, indexOf gives -1 and the span starts at 0, coloring the whole label.
        if (drawn == required) {
            val indexOf = text.indexOf(StringDecryptor.decrypt(byteArrayOf(), 171), 0, false)
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        Color.leak_canary_leak_text_color
                    )
                ), indexOf + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val indexOf = text.indexOf(ByteDecoder.decode(byteArrayOf(), 42), 0, false)
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        Color.module_lottery_common_black_tag_text
                    )
                ), indexOf + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(Id.tvProgress, spannable)
        val btnId = Id.btnAction
        // Selection wins over completion: a selected record gets the enabled gold button even when
        // drawn equals required. Unselected rows are always disabled, showing the corn_7195ff
        // shape when complete and gold otherwise.
        if (item.selected) {
            holder.setBackgroundResource(btnId, Drawable2.__leak_canary_bg_button_gold)
                .setText(btnId, StringDecryptor.decrypt(byteArrayOf(), 254))
                .setEnabled(btnId, true)
        } else {
            if (drawn == required) {
                holder.setBackgroundResource(btnId, Drawable2.shape_corner_corn_7195ff)
                    .setText(btnId, ByteDecoder.decode(byteArrayOf(), 196))
                    .setEnabled(btnId, false)
            } else {
                holder.setBackgroundResource(btnId, Drawable2.__leak_canary_bg_button_gold)
                    .setText(btnId, ByteDecoder.decode(byteArrayOf(), 25))
                    .setEnabled(btnId, false)
            }
        }

        // Only tier 1 gets the box icon; every other value, including 0 or negatives, gets the
        // launcher icon.
        if (item.tier == 1) {
            holder.setImageResource(Id.ivIcon, Drawable2.ic_lottery_box)
        } else {
            holder.setImageResource(Id.ivIcon, Drawable2.lool_canary_ic_launcher)
        }
        // The target label depends on required alone, placed between two decrypted strings, so it
        // does not change as drawn grows.
        holder.setText(
            Id.tvTarget,
            "${StringDecryptor.decrypt(byteArrayOf(), 103)}${item.required}${StringDecryptor.decrypt(byteArrayOf(), 10)}"
        )
    }

}
