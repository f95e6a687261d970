/*
 * Abstract binding base that exposes one TextView as label. The constructor forwards the
 * component, root and field count to ViewDataBinding, then stores the view.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
