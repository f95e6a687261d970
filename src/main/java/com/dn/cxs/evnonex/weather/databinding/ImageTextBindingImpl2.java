/*
 * Concrete binding for the image-text layout with no binding variables: it maps the layout's views
 * into an array, passes them to ImageTextBinding and tracks only whether a rebind is pending.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings just clears the
 * flag because there is no data to write.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.ResourceIdsSecondary;

public class ImageTextBindingImpl2 extends ImageTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the bindings array; slot 0, the root layout, is not listed
   * here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIdsSecondary.imageTextTitle, 1);
    sViewsWithIds.put(ResourceIdsSecondary.imageTextIcon, 2);
    sViewsWithIds.put(ResourceIdsSecondary.imageTextIndicator, 3);
    sViewsWithIds.put(ResourceIdsSecondary.imageTextValue, 4);
  }

  /**
   * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ImageTextBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // The array size 5 covers slots 0 through 4, one per view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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

  private ImageTextBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[3]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returns false for every id, so no variable can be set on this binding.
   */
  @Override

  public boolean setVariable(int variableId, Object variable) {

      return false;

  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
