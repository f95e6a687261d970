/*
 * Abstract binding base that exposes a layout's content ConstraintLayout and icon ImageView as
 * public final fields, filled once by the subclass constructor after the base ViewDataBinding
 * setup.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final ImageView iconView;


    protected CardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout ,ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.iconView = iconView;
    }
}
