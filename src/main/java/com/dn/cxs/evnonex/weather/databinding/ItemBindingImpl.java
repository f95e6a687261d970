/*
 * Binding for a detail layout made of six row layouts, a list container, four icons and three
 * texts, none bound to data. The public constructor maps fifteen views by id. The private one
 * casts fourteen of them into the parent's fields and keeps slot 0, the root, to itself.
 * dirtyFlags is set at construction and cleared by executeBindings.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.ResourceIdsSecondary;

public class ItemBindingImpl extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The map assigns slots 1 to 14 in declaration order, which is not row order;
     * detailThirdLayout is 5 while detailSecondIcon is 6, so look up the slot here before changing
     * a cast.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIdsSecondary.detailFirstLayout, 1);
        viewIdMap.put(ResourceIdsSecondary.detailFirstIcon, 2);
        viewIdMap.put(ResourceIdsSecondary.detailFirstText, 3);
        viewIdMap.put(ResourceIdsSecondary.detailSecondLayout, 4);
        viewIdMap.put(ResourceIdsSecondary.detailThirdLayout, 5);
        viewIdMap.put(ResourceIdsSecondary.detailSecondIcon, 6);
        viewIdMap.put(ResourceIdsSecondary.detailSecondText, 7);
        viewIdMap.put(ResourceIdsSecondary.detailListContainer, 8);
        viewIdMap.put(ResourceIdsSecondary.detailThirdIcon, 9);
        viewIdMap.put(ResourceIdsSecondary.detailFourthLayout, 10);
        viewIdMap.put(ResourceIdsSecondary.detailFourthIcon, 11);
        viewIdMap.put(ResourceIdsSecondary.detailThirdText, 12);
        viewIdMap.put(ResourceIdsSecondary.detailFifthLayout, 13);
        viewIdMap.put(ResourceIdsSecondary.detailSixthLayout, 14);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at 0 plus fourteen mapped ids. The count must stay above the
        // highest index read, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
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

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order; for example, the first
        // argument is slot 9, detailThirdIcon, and the last is slot 14, detailSixthLayout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[14]
        );
        // Slot 0 is the root view, kept here rather than passed up to the parent.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
