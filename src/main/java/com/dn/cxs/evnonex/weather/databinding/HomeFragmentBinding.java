package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dn.cxs.evnonex.weather.databinding.ContainerBinding;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemRealView;
import com.evnonex.weather.widget.CoverScrollView;
import com.tz.gg.kits.textscale.TextScaleTextView;
import com.tz.gg.pipe.view.AutoInsetView;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;
import androidx.databinding.ViewDataBinding;

import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo;
import com.evnonex.weather.BR;

/** Binding base of the weather home page (mrhtq_fragment_weather_home); its variable is the city shown. */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout menuLayout;
    public final ImageView fourthImage;
    public final CoverScrollView scrollView;
    public final HomeItemRealView realView;
    public final FrameLayout newsContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLoadingStateLayout refreshLayout;
    public final TextScaleTextView titleText;
    public final Toolbar toolbar;
    public final LinearLayout contentLayout;
    public final FrameLayout headerContainer;
    public final AutoInsetView insetView;
    public final ContainerBinding includedBinding;
    public final ImageView backgroundImage;

    protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout menuLayout, ImageView fourthImage, CoverScrollView scrollView, HomeItemRealView realView, FrameLayout newsContainer, RecyclerView recyclerView, SwipeRefreshLoadingStateLayout refreshLayout, TextScaleTextView titleText, Toolbar toolbar, LinearLayout contentLayout, FrameLayout headerContainer, AutoInsetView insetView, ContainerBinding includedBinding, ImageView backgroundImage) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.menuLayout = menuLayout;
        this.fourthImage = fourthImage;
        this.scrollView = scrollView;
        this.realView = realView;
        this.newsContainer = newsContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.headerContainer = headerContainer;
        this.insetView = insetView;
        this.includedBinding = includedBinding;
        this.backgroundImage = backgroundImage;
    }

    protected CityInfo mViewModel;

    public void setViewModel(CityInfo viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((CityInfo) variable);
            return true;
        }
        return false;
    }
}
