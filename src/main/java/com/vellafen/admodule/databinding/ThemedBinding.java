package com.vellafen.admodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** View binding of the themed layout. */
public final class ThemedBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final ImageView adImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button actionView;

    private ThemedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.adContainer = rootView.findViewById(R.id.adContainer);
        this.adImage = rootView.findViewById(R.id.adImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
        this.actionView = rootView.findViewById(R.id.actionView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ThemedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.themed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ThemedBinding((LinearLayout) root);
    }
}
