/*
 * Abstract data-binding base that holds direct references to a message TextView, an action Button
 * and the root ConstraintLayout, so callers reach these views without lookups; a concrete subclass
 * supplies them through the protected constructor.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
  public final TextView messageText;

  public final Button actionButton;

  public final ConstraintLayout rootLayout;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, Button actionButton, TextView hintText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
  }
}
