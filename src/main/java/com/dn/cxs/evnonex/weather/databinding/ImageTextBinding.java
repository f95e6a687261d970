/*
 * Abstract data-binding base that exposes a title and a value TextView, an icon and an indicator
 * ImageView, and the root ConstraintLayout as final fields. Concrete subclasses such as
 * ImageTextBindingImpl2 find these views in the inflated tree and hand them to the protected
 * constructor in its fixed parameter order.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final ConstraintLayout rootLayout;

  public final TextView valueText;

  public final ImageView indicatorImage;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, ConstraintLayout rootLayout, TextView valueText,
      ImageView indicatorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.valueText = valueText;
    this.indicatorImage = indicatorImage;
  }
}
