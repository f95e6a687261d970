/*
 * Custom ConstraintLayout that inflates an award-button layout into itself and shows one of
 * several display states from red-pack data. Construction inflates the binding and sets a title
 * chosen by a feature flag. Callers then pass main data and an item to updateAward, which toggles
 * between a text description and an icon and restyles the container.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mc.cpyr.weather.bigFont.BigFontStyles;
import com.mc.cpyr.weather.bigFont.databinding.AwardBtnBinding;
import com.mc.cpyr.weather.model.redpack.RedPackMainData;
import com.mc.cpyr.weather.model.data.config.FeatureConfig;
import ui.widget.style.LinearLayoutStyler;
import app.weather.model.data.entity.RedPackItem;
import common.obfuscation.strings.codec.core.StringDecoder;
import common.obfuscation.strings.codec.core.StringDecoderAlt;

public final class AwardBtnView extends ConstraintLayout {

    /**
     * Assigned once in initView during construction; updateAward depends on it being non-null.
     */
    private AwardBtnBinding binding;

    public AwardBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwardBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after super so getContext() is valid; inflating with attachToRoot true adds the
        // layout's views as children of this view.
        initView();
    }

    private void initView() {
        binding = AwardBtnBinding.inflate(LayoutInflater.from(getContext()), this, true);

        TextView tv = binding.titleText;
        // The title is one of two decoded strings, picked by whether FeatureConfig.isH5Disabled()
        // returns false or true.
        tv.setText(!FeatureConfig.isH5Disabled() ? StringDecoder.decode(new byte[]{}, 124) : StringDecoder.decode(new byte[]{}, 70));
    }

    /**
     * Checks run in order: null data, inactive data, null item, then the item's received flag.
     * Null data returns before any container style is applied, so the previous style stays.
     */
    public final void updateAward(@Nullable RedPackMainData data, @Nullable RedPackItem item) {
        if (data == null) {
            binding.descText.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            binding.descText.setText(StringDecoder.decode(new byte[]{}, 249));
            return;
        }

        if (!data.isActive()) {
            binding.descText.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            LinearLayoutStyler.apply(binding.container, BigFontStyles.inactiveStyle);
            binding.descText.setText(StringDecoder.decode(new byte[]{}, 227));
            return;
        }

        // Applied before the item checks, so a null item still gets the active style.
        LinearLayoutStyler.apply(binding.container, BigFontStyles.activeStyle);
        if (item == null) {
            binding.descText.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            binding.descText.setText(StringDecoder.decode(new byte[]{}, 184));
            return;
        }

        // An unreceived item shows only the icon, and descText keeps whatever text it last had.
        if (!item.isReceived()) {
            binding.descText.setVisibility(View.GONE);
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.descText.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            // The received text comes from StringDecoderAlt, unlike every other string here.
            binding.descText.setText(StringDecoderAlt.decode(new byte[]{}, 214));
        }
    }
}
