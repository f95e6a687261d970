/*
 * Abstract binding base holding a root ConstraintLayout as a public final field; the constructor
 * passes the binding component, root view and observed-field count to ViewDataBinding.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView navigationBackView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
