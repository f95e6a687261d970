/*
 * Abstract data-binding base that keeps final references to an icon ImageView and two
 * TextScaleTextView widgets for a title and a value, filled in by a concrete subclass through the
 * protected constructor.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.kits.textscale.TextScaleTextView;

public abstract class TextScaleImageBinding extends ViewDataBinding {
  public final TextScaleTextView titleText;

  public final ImageView iconImage;

  public final TextScaleTextView valueText;

  protected TextScaleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextScaleTextView titleText, ImageView iconImage, TextScaleTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }
}
