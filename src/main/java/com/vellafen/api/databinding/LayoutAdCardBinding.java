package com.vellafen.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** View binding of the layout_ad_card layout. */
public final class LayoutAdCardBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout container;
    public final ImageView ivImage;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvDesc;

    private LayoutAdCardBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.ivImage = rootView.findViewById(R.id.ivImage);
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        this.tvDesc = rootView.findViewById(R.id.tvDesc);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutAdCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ad_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutAdCardBinding((LinearLayout) root);
    }
}
