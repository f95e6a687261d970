package com.vellafen.admodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.pandroidkno.uictsfactor.pph.R;

/** View binding of the Lottie ad template's layout. */
public final class LottieAdBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final LottieAnimationView animationView;
    public final FrameLayout container;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;

    private LottieAdBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.animationView = rootView.findViewById(R.id.animationView);
        this.container = rootView.findViewById(R.id.container);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.iconView = rootView.findViewById(R.id.iconView);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.subtitleView = rootView.findViewById(R.id.subtitleView);
        this.actionView = rootView.findViewById(R.id.actionView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LottieAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LottieAdBinding((FrameLayout) root);
    }
}
