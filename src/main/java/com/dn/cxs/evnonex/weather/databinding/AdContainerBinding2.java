/*
 * Binds a layout whose root is a LinearLayout holding one AdContainerFrameLayout. The public
 * constructor scans the view tree with mapBindings into a two-slot array, and the private one
 * passes both views to AdContainerBinding and then marks everything dirty. With no observed
 * fields, mDirtyFlags is the only state: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnonex.weather.R;
import com.vellafen.baselib.view.layout.AdContainerFrameLayout;

public class AdContainerBinding2 extends AdContainerBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Puts the view with id ad_container in slot 1 of the bindings array; slot 0 holds the
        // root view.
        VIEWS_WITH_IDS.put(R.id.ad_container, 1);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public AdContainerBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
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

    private AdContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AdContainerFrameLayout) bindings[1]
                , (LinearLayout) bindings[0]
                );
        // The tag is cleared once mapping is done, and setRootTag then stores this binding on root
        // so it can be looked up from the view.
        this.frameLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
