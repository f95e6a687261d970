/*
 * Holds fixed references to six views of a home screen layout, so code can reach them without
 * looking each one up by id. A subclass passes views in from its mapped binding array. The
 * constructor hands the root view and the local field count to ViewDataBinding, then stores the
 * kept views in public final fields that stay the same for the life of the binding.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.AutoInsetView;

public abstract class HomeFragmentBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;

    /**
     * Views arrive by position, and several parameters share a type, such as the four TextViews.
     * If the parameter order is changed, a subclass that is not updated will put the wrong view
     * into a field without any error.
     */
    protected HomeFragmentBinding3(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ,@NonNull TextView titleText
        ,@NonNull TextView subtitleText
        ,@NonNull ConstraintLayout headerLayout
        ,@NonNull TextView captionText
        ,@NonNull TextView detailText
        ,@NonNull RecyclerView recyclerView
        ,@NonNull ConstraintLayout container
        ,@NonNull ConstraintLayout footerLayout
        ,@NonNull AutoInsetView insetView
        ,@NonNull ImageView iconImage
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
