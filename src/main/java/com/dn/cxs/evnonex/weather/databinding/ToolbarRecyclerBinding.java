/*
 * Abstract data-binding base for a screen that pairs a Toolbar carrying a scalable title with a
 * RecyclerView list and another TextView. A concrete subclass locates these views after inflation
 * and hands them to the protected constructor, which calls ViewDataBinding before it assigns the
 * final fields, so each reference is set once and never changes afterwards.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.kits.textscale.TextScaleTextView;
import com.tz.gg.pipe.view.AutoInsetView;

/**
 * Exposes recyclerView, emptyText, titleText and toolbar. insetView is passed in but not kept
 * as a field.
 */
public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final TextScaleTextView titleText;

  public final Toolbar toolbar;

  protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText, TextScaleTextView titleText, Toolbar toolbar,
      AutoInsetView insetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
