package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.module_magic_camera.R;
import com.mc.cpyr.module_photo.databinding.ViewsBinding;

/** Binding of magic_dialog: the "done" animation and its text. */
public class MagicDialogBinding extends ViewsBinding {
    public final TextView titleView;
    public final LottieAnimationView animationView;

    private MagicDialogBinding(View root) {
        super(null, root);
        titleView = root.findViewById(R.id.titleView);
        animationView = root.findViewById(R.id.animationView);
    }

    public static MagicDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MagicDialogBinding(inflater.inflate(R.layout.magic_dialog, parent, attachToParent));
    }
}
