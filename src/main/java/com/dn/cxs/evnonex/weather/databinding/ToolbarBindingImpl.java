/*
 * Binding for a screen with an inset view, a toolbar, a title text, an extra text and a
 * RecyclerView under a root ConstraintLayout. The five child views go to the parent, and the root
 * is kept privately. The binding has no variables, so setVariable rejects every id and a scheduled
 * rebind only clears dirtyFlags.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.kits.textscale.TextScaleTextView;
import com.tz.gg.pipe.view.AutoInsetView;

import com.evnonex.weather.ResourceIdsSecondary;

public class ToolbarBindingImpl extends ToolbarRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot assignments: listInsetView 1, listToolbar 2, listTitleText 3, listExtraText 4 and
     * listRecyclerView 5.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIdsSecondary.listInsetView, 1);
        viewIdMap.put(ResourceIdsSecondary.listToolbar, 2);
        viewIdMap.put(ResourceIdsSecondary.listTitleText, 3);
        viewIdMap.put(ResourceIdsSecondary.listExtraText, 4);
        viewIdMap.put(ResourceIdsSecondary.listRecyclerView, 5);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root at 0 and the five mapped ids.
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

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse, 5 down to 1, to match the parent's parameter order.
        // bindings[3] must be a TextScaleTextView and bindings[1] an AutoInsetView, or the cast
        // throws.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
                , (TextScaleTextView) bindings[3]
                , (Toolbar) bindings[2]
                , (AutoInsetView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        // Returning false tells callers that this layout accepts no variable id.
        return false;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
