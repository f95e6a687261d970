/*
 * Binding for a header layout whose root ConstraintLayout wraps an inner header layout and four
 * text views, none bound to data. The root is kept privately, while the inner layout and texts go
 * to the parent constructor. invalidateAll, requestRebind and executeBindings cycle dirtyFlags
 * from set to cleared without touching any view.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.ResourceIdsSecondary;

public class HeaderBindingImpl extends TwoTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIdsSecondary.headerLayout, 1);
        viewIdMap.put(ResourceIdsSecondary.headerFirstText, 2);
        viewIdMap.put(ResourceIdsSecondary.headerSecondText, 3);
        viewIdMap.put(ResourceIdsSecondary.headerThirdText, 4);
        viewIdMap.put(ResourceIdsSecondary.headerFourthText, 5);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the outer root, 1 the inner header layout, and 2 to 5 the first to
        // fourth texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Texts are passed in the parent's order: second (3), fourth (5), third (4), first (2).
        // Reordering these casts would swap which field holds which view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Slot 0 is the outer root; it stays private here because the parent only takes the inner
        // layout at slot 1.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return false;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
