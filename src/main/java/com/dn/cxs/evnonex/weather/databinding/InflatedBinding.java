/*
 * Abstract binding for the layout named by ResourceIdsBatchC.inflatedBindingLayout, with static
 * inflate helpers that create it from a LayoutInflater. The short inflate overload fills in
 * DataBindingUtil's default component and delegates to the four-argument one. That overload calls
 * ViewDataBinding.inflateInternal and returns its result as this type.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.ResourceIdsBatchC;

public abstract class InflatedBinding extends ViewDataBinding {

    protected InflatedBinding(Object bindingComponent, View root, int localFieldCount, ImageView citySelectView, TextView timeText, LinearLayout weatherIndicesContainer) {
        super(bindingComponent, root, localFieldCount);
    }

    public static InflatedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InflatedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsBatchC.inflatedBindingLayout, root, attachToRoot, bindingComponent);
    }

}
