package com.mc.cpyr.molule_change_background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mc.cpyr.module_photo.databinding.ViewsBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mc.cpyr.lib_camera.R;

/** Binding of fragment_model_show: the template carousel, its title, info, mark and apply button. */
public class ModelShowBinding extends ViewsBinding {
    public final View backButton;
    public final TextView titleText;
    public final ViewPager2 viewPager;
    public final View infoText;
    public final View applyButton;
    public final View markImage;

    private ModelShowBinding(View root) {
        super(null, root);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
        viewPager = root.findViewById(R.id.viewPager);
        infoText = root.findViewById(R.id.infoText);
        applyButton = root.findViewById(R.id.applyButton);
        markImage = root.findViewById(R.id.markImage);
    }

    public static ModelShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ModelShowBinding(inflater.inflate(R.layout.fragment_model_show, parent, attachToParent));
    }
}
