/*
 * Abstract data-binding base for a cover scroll layout: it keeps final references to the scroll
 * view, the swipe-refresh loading layout, three frame containers and a background image, and
 * offers static inflate factories. Callers normally use the three-argument inflate, which passes
 * DataBindingUtil's default component to the four-argument form, and that form inflates the layout
 * resource through ViewDataBinding.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.ResourceIdsBatchC;
import com.evnonex.weather.widget.CoverScrollView;
import com.tz.gg.pipe.view.AutoInsetView;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;

public abstract class CoverScrollBinding extends ViewDataBinding {
  public final CoverScrollView scrollView;

  public final SwipeRefreshLoadingStateLayout refreshLayout;

  public final FrameLayout contentContainer;

  public final FrameLayout headerContainer;

  public final FrameLayout footerContainer;

  public final ImageView backgroundImage;

  /**
   * A concrete subclass calls this after locating the views; the ViewDataBinding super call has to
   * run first, and the fields are final, so they are set once here and never reassigned.
   */
  protected CoverScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoverScrollView scrollView, SwipeRefreshLoadingStateLayout refreshLayout, FrameLayout contentContainer,
      AutoInsetView insetView, FrameLayout overlayContainer, FrameLayout headerContainer,
      FrameLayout footerContainer, ImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.backgroundImage = backgroundImage;
  }

  /**
   * Lets callers without a custom binding component pass only the inflater, the optional parent
   * and the attach flag.
   */
  public static CoverScrollBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverScrollBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and returns its binding; the cast relies on
    // that layout's binding extending this class.
    return (CoverScrollBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsBatchC.coverScrollLayout, root,
        attachToRoot, component);
  }
}
