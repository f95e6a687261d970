/*
 * Abstract data-binding base for a frame-based list layout whose only exposed view is the
 * RecyclerView; a concrete subclass supplies the views to the protected constructor, which first
 * initialises ViewDataBinding.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFrameBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected RecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
