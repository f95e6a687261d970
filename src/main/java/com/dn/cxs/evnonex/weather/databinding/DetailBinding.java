package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base of the weather award card. */
public abstract class DetailBinding extends ViewDataBinding {
    public final ImageView awardIcon;
    public final LinearLayout awardLayout;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout fifthLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ConstraintLayout sixthLayout;

    protected DetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView awardIcon, LinearLayout awardLayout, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, TextView firstText, TextView secondText, TextView thirdText, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ConstraintLayout sixthLayout) {
        super(bindingComponent, root, localFieldCount);
        this.awardIcon = awardIcon;
        this.awardLayout = awardLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.sixthLayout = sixthLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
