/*
 * Abstract data-binding base for a layout built around a Lottie animation, a close ImageButton,
 * three Buttons and title, subtitle and description TextViews. Besides these view fields it
 * declares four binding variables whose abstract setters a concrete subclass implements, and
 * static inflate factories create the binding straight from the layout resource.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.evnonex.weather.ResourceIdsBatchC;

public abstract class LottieControlBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final Button actionButton;

  public final ImageButton closeButton;

  public final Button primaryButton;

  public final TextView titleView;

  public final Button secondaryButton;

  public final TextView subtitleView;

  public final TextView descriptionView;

  /**
   * Backing fields for the four variables; protected so the implementing subclass can read the
   * values it is given.
   */
  protected CharSequence mTitle;

  protected CharSequence mSubtitle;

  /**
   * Held as LiveData, whose value can change after it has been set.
   */
  protected LiveData<Boolean> mLoadingState;

  protected CharSequence mDescription;

  protected LottieControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Button actionButton, ImageButton closeButton, Button primaryButton,
      TextView titleView, Button secondaryButton, TextView subtitleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.secondaryButton = secondaryButton;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setTitle(CharSequence title);

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setLoadingState(LiveData<Boolean> loadingState);

  public abstract void setDescription(CharSequence description);

  /**
   * Convenience form that supplies DataBindingUtil's default component.
   */
  public static LottieControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the layout's binding being a subclass of this class.
    return (LottieControlBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsBatchC.lottieControlLayout,
        root, attachToRoot, component);
  }
}
