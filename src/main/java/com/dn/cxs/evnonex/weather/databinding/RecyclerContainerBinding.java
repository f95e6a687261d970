/*
 * Binds a section layout made of a title, a footer container and a RecyclerView, with a
 * LinearLayout root. It has no variables. It maps the three children by id into a four-slot array,
 * hands them to RecyclerFrameBinding, and keeps one dirty bit. invalidateAll sets that bit and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.R;

public class RecyclerContainerBinding extends RecyclerFrameBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids. Slot 0 holds the root, so the array length is 4.
        sViewsWithIds.put(R.id.section_title_text, 1);
        sViewsWithIds.put(R.id.section_footer_container, 2);
        sViewsWithIds.put(R.id.section_recycler_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public RecyclerContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private RecyclerContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order is slots 3, 1, 2: recycler, title, footer. It must match the superclass
        // constructor.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root must be a LinearLayout in the inflated layout, or this cast throws
        // ClassCastException.
        this.root = (LinearLayout) bindings[0];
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
                // Setting one bit marks the whole binding stale, because nothing is tracked in
                // finer detail.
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
