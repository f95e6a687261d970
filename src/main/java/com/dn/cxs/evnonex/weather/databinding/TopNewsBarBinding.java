/*
 * Abstract binding base for a top news bar that declares no fields of its own. Its constructor
 * hands the binding component, root view and observed-field count to ViewDataBinding.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TopNewsBarBinding extends ViewDataBinding {
    protected TopNewsBarBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView iconView,
                                View primaryText,
                                View secondaryText,
                                TextView badgeText) {
        super(bindingComponent, root, localFieldCount);
    }
}
