/*
 * Abstract data-binding base for a home layout made of ad, days, hours, life and real-time item
 * views; it declares no view fields of its own and keeps only the state that ViewDataBinding
 * holds.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemAdView;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemDaysView;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemHoursView;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemLifeView;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemRealView;

public abstract class HomeItemsBinding extends ViewDataBinding {
  protected HomeItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemAdView topAdView, HomeItemAdView bottomAdView, HomeItemDaysView daysView, HomeItemHoursView hoursView,
      HomeItemLifeView lifeView, HomeItemRealView realView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
