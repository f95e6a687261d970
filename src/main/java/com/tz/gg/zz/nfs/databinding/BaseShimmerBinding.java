package com.tz.gg.zz.nfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.romainpiel.shimmer.ShimmerTextView;
import com.tz.gg.feed.pager.R;
import com.tz.gg.kits.clock.ClockViewModel;
import com.vellafen.openlib.widget.EmptyStatusBarView;

/** The lock page's binding (layout shimmer_lottie): the clock texts bound to its {@link ClockViewModel}. */
public abstract class BaseShimmerBinding extends ViewDataBinding {

    public final EmptyStatusBarView emptyStatusBarView;
    public final TextView tvProgress;
    public final LottieAnimationView lottieView;
    public final FrameLayout flContainer;
    public final TextView firtText;
    public final View divider;
    public final ShimmerTextView tvShimmer;
    public final ImageView ivToggle;
    public final TextView secondText;
    public final TextView thirdText;

    protected ClockViewModel mViewModel;

    protected BaseShimmerBinding(Object component, View root, int localFieldCount, EmptyStatusBarView emptyStatusBarView,
            TextView tvProgress, LottieAnimationView lottieView, FrameLayout flContainer, TextView firtText, View divider,
            ShimmerTextView tvShimmer, ImageView ivToggle, TextView secondText, TextView thirdText) {
        super(component, root, localFieldCount);
        this.emptyStatusBarView = emptyStatusBarView;
        this.tvProgress = tvProgress;
        this.lottieView = lottieView;
        this.flContainer = flContainer;
        this.firtText = firtText;
        this.divider = divider;
        this.tvShimmer = tvShimmer;
        this.ivToggle = ivToggle;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setViewModel(ClockViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != com.evnonex.weather.BR.viewModel) return false;
        setViewModel((ClockViewModel) variable);
        return true;
    }

    public static BaseShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.shimmer_lottie, root, attachToRoot);
    }
}
