package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of a layout that binds only its root. */
public abstract class BaseBinding extends ViewDataBinding {


    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
