/*
 * Keeps a single fixed reference to the title TextView of an item layout, passed in by a subclass
 * once the root view and local field count reach ViewDataBinding.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;

    protected ItemTitleBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ,@NonNull TextView titleText
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
