/*
 * Binds an hourly list item with no variables. It maps six child views by id into a seven-slot
 * array and hands them to LinearTextBinding, while only tracking whether a rebind is pending.
 * invalidateAll sets one dirty bit and requests a rebind. executeBindings only clears that bit, so
 * text and images in these views are set by the code that holds the binding, not here.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.R;

public class ItemHourlyBinding extends LinearTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id to slot table, covering slots 1 to 6. Slot 0 is the ConstraintLayout root, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_content_layout, 1);
        sViewsWithIds.put(R.id.item_time_text, 2);
        sViewsWithIds.put(R.id.item_title_text, 3);
        sViewsWithIds.put(R.id.item_icon_image, 4);
        sViewsWithIds.put(R.id.item_desc_text, 5);
        sViewsWithIds.put(R.id.item_extra_text, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public ItemHourlyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    private ItemHourlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments in slot order 6, 4, 1, 3, 5, 2. Several of them are TextViews, so a
        // change here must follow the superclass parameter order exactly, or text lands in the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return false;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any value other than 0 makes hasPendingBindings report true until the next pass
                // runs.
                mDirtyFlags = 0x1L;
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
}
