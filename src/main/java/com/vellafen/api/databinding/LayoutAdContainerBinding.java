package com.vellafen.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** View binding of the layout_ad_container layout. */
public final class LayoutAdContainerBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final FrameLayout container;

    private LayoutAdContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutAdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ad_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutAdContainerBinding((FrameLayout) root);
    }
}
