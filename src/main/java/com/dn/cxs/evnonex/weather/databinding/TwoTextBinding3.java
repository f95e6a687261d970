/*
 * Abstract data-binding base for a layout with a ConstraintLayout root and several TextViews,
 * exposing only the title and content views, and inflatable directly through static factories. The
 * three-argument inflate is the usual entry point; it forwards to the four-argument form with
 * DataBindingUtil's default component, which inflates the layout resource through ViewDataBinding.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.ResourceIdsBatchC;

public abstract class TwoTextBinding3 extends ViewDataBinding {
  public final TextView titleText;

  public final TextView contentText;

  protected TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView headerText, TextView titleText, TextView contentText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
  }

  public static TwoTextBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the layout resource's binding extending this class.
    return (TwoTextBinding3) ViewDataBinding.inflateInternal(inflater, ResourceIdsBatchC.twoTextLayout, root,
        attachToRoot, component);
  }
}
