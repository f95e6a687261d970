/*
 * Binds a cover page layout with a ConstraintLayout root and eight child views found by id.
 * mapBindings fills a nine-slot array, and the private constructor hands slots 1 to 8 to
 * CoverScrollBinding, keeps slot 0 itself, then marks the binding dirty. It accepts no variables
 * and observes no fields, so a rebind only clears mDirtyFlags.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnonex.weather.R;
import com.evnonex.weather.widget.CoverScrollView;
import com.tz.gg.pipe.view.AutoInsetView;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;

public class CoverPageBinding extends CoverScrollBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Each id's number is its slot in the bindings array. For example, cover_scroll_view goes
        // to slot 6, which the constructor casts to CoverScrollView and passes first.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cover_image, 1);
        VIEWS_WITH_IDS.put(R.id.cover_inset, 2);
        VIEWS_WITH_IDS.put(R.id.cover_container_top, 3);
        VIEWS_WITH_IDS.put(R.id.cover_container_center, 4);
        VIEWS_WITH_IDS.put(R.id.cover_refresh_layout, 5);
        VIEWS_WITH_IDS.put(R.id.cover_scroll_view, 6);
        VIEWS_WITH_IDS.put(R.id.cover_container_bottom, 7);
        VIEWS_WITH_IDS.put(R.id.cover_container_overlay, 8);
    }

    public CoverPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        // Returning false for every id tells the caller that this binding accepts no variable.
        return false;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private CoverPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: 6, 5, 3, 2, 4, 7, 8,
        // 1. Moving an id to another slot in the map above means changing the matching cast here.
        super(bindingComponent, root, 0
                , (CoverScrollView) bindings[6]
                , (SwipeRefreshLoadingStateLayout) bindings[5]
                , (FrameLayout) bindings[3]
                , (AutoInsetView) bindings[2]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
