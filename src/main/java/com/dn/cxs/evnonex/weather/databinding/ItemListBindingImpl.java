/*
 * Binding for a list item layout with a title text, two icons and a sub text inside a root
 * ConstraintLayout. All five views, root included, go to the parent constructor. This class then
 * clears the tag on the inherited rootLayout field. No variables are bound, so executeBindings
 * only resets dirtyFlags.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.ResourceIdsSecondary;

public class ItemListBindingImpl extends CardBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIdsSecondary.itemTitleText, 1);
        viewIdMap.put(ResourceIdsSecondary.listItemIcon, 2);
        viewIdMap.put(ResourceIdsSecondary.listItemSecondIcon, 3);
        viewIdMap.put(ResourceIdsSecondary.listItemSubText, 4);
    }

    private long dirtyFlags = -1;

    public ItemListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the root, 1 itemTitleText, 2 listItemIcon, 3 listItemSecondIcon and 4
        // listItemSubText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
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

    private ItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed last, as the root ConstraintLayout, so the parent rather than this
        // class holds it.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Runs after super, so rootLayout is already assigned; clearing the tag before setRootTag
        // leaves only this binding's tag on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
