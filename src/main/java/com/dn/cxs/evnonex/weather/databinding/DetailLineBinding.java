/*
 * Abstract binding base for a detail line row that exposes fourteen views as public final fields,
 * among them two LineViews, two ImageViews, seven TextViews and a LinearLayoutCompat container.
 * The constructor passes the binding component, root and field count to ViewDataBinding and stores
 * each view argument in the field of the same name.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dn.cxs.evnonex.base.ui.widget.LineView;

public abstract class DetailLineBinding extends ViewDataBinding {

    @NonNull
    public final LineView bottomLine;
    @NonNull
    public final LineView topLine;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView secondIconView;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View spacer;

    /**
     * Arguments are matched by position only. Seven parameters are TextViews, and LineView,
     * ImageView and View each appear twice, so a subclass that passes them out of order still
     * compiles but puts views in the wrong fields.
     */
    protected DetailLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LineView bottomLine, LineView topLine, ImageView iconView, ImageView secondIconView,
                                View divider, LinearLayoutCompat container, TextView titleText,
                                TextView subtitleText, TextView valueText, TextView unitText,
                                TextView labelText, TextView hintText, TextView footerText,
                                View spacer) {
        // The fields are final, so each one is assigned exactly once, after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.topLine = topLine;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.spacer = spacer;
    }
}
