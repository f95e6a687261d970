package com.mc.cpyr.lib_camera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mc.cpyr.module_photo.databinding.ViewsBinding;

/** Binding of highlight_overlay, the guide mask: it binds no view. */
public class HighlightBinding extends ViewsBinding {

    public HighlightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
