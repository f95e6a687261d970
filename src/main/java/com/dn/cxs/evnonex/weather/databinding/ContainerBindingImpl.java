/*
 * Concrete binding for a layout whose root ConstraintLayout holds a back navigation image and
 * nothing data-bound. Construction maps the view tree into a two-slot array, hands slots 0 and 1
 * to the parent, tags the root and schedules one rebind, which only clears the dirty flag.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.ResourceIdsSecondary;

public class ContainerBindingImpl extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIdsSecondary.navigationBackView, 1);
    }

    private long dirtyFlags = -1;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root layout and index 1 for the view with navigationBackView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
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

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
        );
        // Clears the data binding layout tag on the root, then setRootTag tags the root with this
        // binding instead.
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
