package com.vellafen.admodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** View binding of the native_template layout (a layout cannot be named "native"). */
public final class NativeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final ImageView adImage;
    public final TextView subtitleText;
    public final TextView descriptionText;

    private NativeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.adContainer = rootView.findViewById(R.id.adContainer);
        this.adImage = rootView.findViewById(R.id.adImage);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeBinding((LinearLayout) root);
    }
}
