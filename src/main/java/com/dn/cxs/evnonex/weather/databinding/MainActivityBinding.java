/*
 * Declares fixed references to the main activity layout's views, including the binding of an
 * included card layout, and static factories that inflate that layout. A concrete subclass fills
 * the public final fields through the protected constructor. Callers usually go through the
 * three-argument inflate, which takes the default binding component from DataBindingUtil and
 * delegates to the variant that accepts an explicit component.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.R;

public abstract class MainActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardBinding cardBinding;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Views arrive by position in an order different from the field declarations, so a subclass
     * must follow this parameter list. Four ImageViews and two LinearLayouts share types, so a
     * swap would compile without error.
     */
    protected MainActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ,@NonNull ConstraintLayout root
        ,@NonNull ImageView firstImage
        ,@NonNull ImageView secondImage
        ,@NonNull ImageView thirdImage
        ,@NonNull LinearLayout contentLayout
        ,@NonNull ImageView fourthImage
        ,@NonNull TextView titleText
        ,@NonNull Toolbar toolbar
        ,@NonNull LinearLayout bottomBar
        ,@NonNull CardBinding cardBinding
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.contentLayout = contentLayout;
        this.fourthImage = fourthImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.bottomBar = bottomBar;
        this.cardBinding = cardBinding;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates activity_main and builds its binding, adding the view to root
        // when attachToRoot is true. The cast holds only while that layout's binding class extends
        // MainActivityBinding; otherwise it throws ClassCastException.
        return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
    }

}
