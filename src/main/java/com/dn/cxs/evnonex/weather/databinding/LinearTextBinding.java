/*
 * Abstract data-binding base giving final references to a LinearLayout content area and the views
 * inside it: title, value, unit and description TextViews plus an icon ImageView. A concrete
 * subclass locates the views after inflation and passes them through the protected constructor,
 * which calls ViewDataBinding first.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final TextView valueText;

  public final TextView unitText;

  public final TextView descriptionText;

  protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, LinearLayout contentLayout, TextView valueText,
      TextView unitText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.unitText = unitText;
    this.descriptionText = descriptionText;
  }
}
