package com.vellafen.admodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** View binding of the static_ad layout. */
public final class StaticAdBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final FrameLayout container;
    public final ImageView imageView;

    private StaticAdBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.imageView = rootView.findViewById(R.id.imageView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static StaticAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.static_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StaticAdBinding((FrameLayout) root);
    }
}
