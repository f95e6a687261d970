/*
 * Abstract binding exposing one LottieAnimationView as a public final field, stored after the
 * ViewDataBinding constructor receives the component, root view and observed-field count.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    protected LottieBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
    }

}
