package com.tz.gg.zz.nfs;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.feed.pager.R;
import com.tz.gg.zz.nfs.databinding.LockAdBinding;
import com.tz.gg.zz.nfs.databinding.ShimmerLottieBinding;

/** This module's data-binding mapper: the two lock pages' layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.shimmer_lottie) return new ShimmerLottieBinding(component, view);
        if (layoutId == R.layout.lock_ad) return new LockAdBinding(view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/shimmer_lottie_0".equals(tag)) return R.layout.shimmer_lottie;
        return "layout/lock_ad_0".equals(tag) ? R.layout.lock_ad : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
