/*
 * Concrete binding that fills the weather detail layout from two variables, a title string and a
 * ForecastItem view model. The setters store a value in inherited fields, set a dirty bit and
 * request a rebind; executeBindings later snapshots and clears the flags under the lock, formats
 * view model values with string resources and writes only the views whose inputs changed. The view
 * model also drives two icon binding adapters, while the title goes straight into the location
 * text.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnonex.weather.BR;
import com.evnonex.weather.ResourceIdsSecondary;
import com.evnonex.weather.ResourceStrings;
import com.evnonex.weather.widget.ForecastItem;
import com.evnonex.weather.widget.WeatherIconBindingKt;
import com.tz.gg.kits.textscale.TextScaleTextView;

public class WeatherDetailBindingImpl extends FragmentWeatherBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout view ids to bindings-array slots 10 to 20; slots 0 to 9, the root and the nine
   * views this binding writes to, are found by their tags and are untagged in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIdsSecondary.detailIconStart, 10);
    sViewsWithIds.put(ResourceIdsSecondary.detailIconEnd, 11);
    sViewsWithIds.put(ResourceIdsSecondary.detailLabel, 12);
    sViewsWithIds.put(ResourceIdsSecondary.detailNote, 13);
    sViewsWithIds.put(ResourceIdsSecondary.detailHeader, 14);
    sViewsWithIds.put(ResourceIdsSecondary.detailDivider, 15);
    sViewsWithIds.put(ResourceIdsSecondary.detailFooter, 16);
    sViewsWithIds.put(ResourceIdsSecondary.detailLeftPanel, 17);
    sViewsWithIds.put(ResourceIdsSecondary.detailLeftIcon, 18);
    sViewsWithIds.put(ResourceIdsSecondary.detailRightPanel, 19);
    sViewsWithIds.put(ResourceIdsSecondary.detailRightIcon, 20);
  }

  /**
   * Starts as -1 so every bit is set and the first executeBindings refreshes both the view model
   * views and the title.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root and range text are kept here rather than in the base class, so the constructor assigns
   * them itself from slots 0 and 6.
   */
  private final RelativeLayout rootLayout;

  private final TextScaleTextView rangeText;

  public WeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 21 is the size of the bindings array, slots 0 through 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is in both the title mask 5 and the view model mask 6, so the next pass rewrites
        // every bound view.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags inside the lock, so a setter that runs during this pass sets a
    // fresh bit and triggers another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the variables once so the whole pass works from one snapshot.
    java.lang.String title = mTitle;
    ForecastItem viewModel = mViewModel;
    // Bit 0x1 marks a changed title, bit 0x2 a changed view model.
    long dirtyFlagsAndTitle = dirtyFlags & 5;
    java.lang.CharSequence rangeValue = null;
    // Example: after only setViewModel the flags are 0x2, so 0x2 & 6 is nonzero and the view model
    // views update, while 0x2 & 5 is 0 and the title text is left alone.
    long dirtyFlagsAndViewModel = dirtyFlags & 6;
    java.lang.String levelValue = null;
    java.lang.String detailValue = null;
    java.lang.String extraValue = null;
    java.lang.CharSequence viewModelPrimaryText = null;
    java.lang.CharSequence viewModelSecondaryText = null;
    // Values are computed only when the view model bit is set; otherwise they stay null and are
    // not used.
    if (dirtyFlagsAndViewModel != 0) {
        java.lang.CharSequence viewModelRangeStart = null;
        java.lang.CharSequence viewModelLevelDescription = null;
        int viewModelLevel = 0;
        java.lang.CharSequence viewModelDetail = null;
        java.lang.CharSequence viewModelExtra = null;
        java.lang.CharSequence viewModelRangeEnd = null;

        // With a null view model every input stays null or 0, yet the format strings below still
        // run with those arguments.
        if (viewModel != null) {
            viewModelRangeStart = viewModel.getRangeStart();
            viewModelPrimaryText = viewModel.getPrimaryText();
            viewModelLevelDescription = viewModel.getLevelDescription();
            viewModelLevel = viewModel.getLevel();
            viewModelSecondaryText = viewModel.getSecondaryText();
            viewModelDetail = viewModel.getDetail();
            viewModelExtra = viewModel.getExtra();
            viewModelRangeEnd = viewModel.getRangeEnd();
        }

        // Each formatted value takes its Resources from one of the target views; the level format
        // gets the description and the level boxed as an Integer.
        levelValue = airQualityText.getResources().getString(ResourceStrings.levelFormat, viewModelLevelDescription,
            Integer.valueOf(viewModelLevel));
        detailValue = feelsLikeText.getResources().getString(ResourceStrings.detailFormat, viewModelDetail);
        extraValue = updateText.getResources().getString(ResourceStrings.extraFormat, viewModelExtra);
        rangeValue = rangeText.getResources().getString(ResourceStrings.rangeFormat, viewModelRangeStart,
            viewModelRangeEnd);
    }
    if (dirtyFlagsAndViewModel != 0) {
        // The icon adapters receive the view model itself, which may be null.
        WeatherIconBindingKt.bindBackgroundIcon(this.mainContainer, viewModel);
        WeatherIconBindingKt.bindImageIcon(this.backgroundView, viewModel);
        TextViewBindingAdapter.setText(this.rangeText, rangeValue);
        TextViewBindingAdapter.setText(this.feelsLikeText, detailValue);
        TextViewBindingAdapter.setText(this.temperatureText, viewModelPrimaryText);
        TextViewBindingAdapter.setText(this.updateText, extraValue);
        TextViewBindingAdapter.setText(this.conditionText, viewModelSecondaryText);
        TextViewBindingAdapter.setText(this.airQualityText, levelValue);
    }
    if (dirtyFlagsAndTitle != 0) {
        // The title is applied as given, with no formatting.
        TextViewBindingAdapter.setText(this.locationText, title);
    }
  }

  /**
   * Stores the view model, sets bit 0x2, notifies observers of BR.viewModel and schedules a
   * rebind; the views change later in executeBindings, not here.
   */
  @Override
  public void setViewModel(ForecastItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setTitle(java.lang.String Title) {

    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((ForecastItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Receives the views found by mapBindings; the base class takes 19 of them in its own parameter
   * order, which does not follow slot order, so a layout change means keeping these casts and
   * indices in step.
   */
  private WeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.RelativeLayout) bindings[16]
      , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[9]
      , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[13]
      , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[4]
      , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[8]
      , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[3]
      , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[5]
      , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[12]
      , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[7]
      , (android.view.View) bindings[15]
      );
    // Clears the tags that marked the bound views in the inflated layout.
    this.mainContainer.setTag(null);
    this.backgroundView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rangeText = (com.tz.gg.kits.textscale.TextScaleTextView) bindings[6];
    this.rangeText.setTag(null);
    this.feelsLikeText.setTag(null);
    this.temperatureText.setTag(null);
    this.updateText.setTag(null);
    this.locationText.setTag(null);
    this.conditionText.setTag(null);
    this.airQualityText.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll then schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
