/*
 * Shows a red-packet progress bar whose texts and fill width follow a current amount against a
 * maximum. setCurrentNum turns the amount into a percentage and a remaining amount, writes
 * formatted texts into the bound ProgressBarData and keeps the percentage in perNum. The fill
 * width is set only in onLayout, which reads perNum on each layout pass. Call setMaxNum before
 * setCurrentNum, because the texts and the percentage use maxNum at that moment.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.text.codec.strings.StringDecoder;
import app.model.redpack.progress.bean.ProgressBarData;
import com.mc.cpyr.lib_common.ui.DensityUtilsKt;
import com.mc.cpyr.weather.bigFont.databinding.WeatherRedpacketProgressBarBinding;

/**
 * 红包-进度条
 */
public final class WeatherRedpacketProgressBar extends ConstraintLayout {

    private WeatherRedpacketProgressBarBinding binding;
    private float currentNum;
    private float maxNum = 88f;
    private float perNum;
    private float leftNum;
    private ProgressBarData data = ProgressBarData.DEFAULT;

    private boolean showCurrentMoney = true;

    private float limitNum = 82.0f;

    public WeatherRedpacketProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherRedpacketProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binding is created here so that setData, setShowCurrentMoney and the layout pass can use
        // it.
        initBinding();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        updateProgressWidth();
    }

    private void updateProgressWidth() {
        // 获取进度条所在的ViewGroup的宽度
        ViewGroup progressContainerFl = binding.progressContainer;
        int containerWidth = progressContainerFl.getWidth();
        // Takes 6dp off the track width, so a 306px container at 1x density leaves a 300px track.
        containerWidth = containerWidth - DensityUtilsKt.dpToPx(6);

        // 获取进度条图片的LayoutParams
        ImageView progressIv = binding.progressImage;
        ViewGroup.LayoutParams layoutParams = progressIv.getLayoutParams();

        // 进度不为0时至少显示5%的宽度
        float percent = (float) perNum / 100;
        // Zero gives width 0. Values up to 5% are raised to 5% of the track, and larger ones scale
        // linearly. On a 300px track, perNum 2 gives 15px and perNum 40 gives 120px.
        layoutParams.width = percent == 0f ? (int) perNum : (percent >= 0f && percent <= 0.05f ? (int) (containerWidth * 0.05) : (int) (containerWidth * percent));

        // 更新进度条图片的宽度
        progressIv.setLayoutParams(layoutParams);
    }

    private float calculatePercent(float value){
        if(value == 0f){
            perNum = 0f;
        }else{
            // Values above maxNum are capped at 100. For example, 44 of the default 88 gives 50.
            perNum = value > maxNum ? 100f : value/maxNum * 100;
        }
        return perNum;
    }

    private void initBinding(){
        binding = WeatherRedpacketProgressBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.setData(data);
    }

    public final float getCurrentNum() {
        return currentNum;
    }

    public final ProgressBarData getData() {
        return data;
    }

    public final float getLeftNum() {
        return leftNum;
    }

    public final float getLimitNum() {
        return limitNum;
    }

    public final float getMaxNum() {
        return maxNum;
    }

    public final float getPerNum() {
        return perNum;
    }

    public final boolean getShowCurrentMoney() {
        return showCurrentMoney;
    }

    public final void setCurrentNum(float value) {
        this.perNum = this.calculatePercent(value);
        // This is not clamped, so a value above maxNum gives a negative remaining amount. 44 of 88
        // leaves 44.
        this.leftNum = this.maxNum - value;
        String s1 = StringDecoder.decode(new byte[]{},26) + DensityUtilsKt.formatWithUnit(value, 2) + "";
        String s2 = DensityUtilsKt.formatWithUnit(this.maxNum, 2) + "";
        String s3 = DensityUtilsKt.formatWithUnit(this.perNum, 2) + "%";
        String s4 = StringDecoder.decode(new byte[]{},187) + DensityUtilsKt.formatWithUnit(this.leftNum, 2) + StringDecoder.decode(new byte[]{},18);

        // These fields belong to the object bound in initBinding or setData, so the new texts
        // reach the layout through binding. The fill width waits for the next layout.
        this.data.getCurrentMoney().set(s1);
        this.data.getPercent().set(s3);
        this.data.getLeftMoney().set(s4);
        this.data.getMaxMoney().set(s2);

        this.currentNum = value;
    }

     public final void setData(@NonNull ProgressBarData data) {
        // Later setCurrentNum calls write into the new object. Texts already in the old one are
        // not carried over.
        this.data = data;
        binding.setData(data);
    }

    public final void setLeftNum(float value) {
        // Updates no text, and the next setCurrentNum overwrites it with maxNum minus the value.
        this.leftNum = value;
    }

    public final void setLimitNum(float limitNum) {
        this.limitNum = limitNum;
    }

    public final void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    public final void setPerNum(float value) {
        this.perNum = value;
    }

    public final void setShowCurrentMoney(boolean value) {
        if(!value){
            // INVISIBLE keeps the text's space in the layout. Passing true leaves visibility
            // unchanged.
            binding.currentMoneyText.setVisibility(View.INVISIBLE);
        }
        this.showCurrentMoney = value;
    }
}
