/*
 * Concrete binding for a card layout with a title text, an icon and a sub text, none of which
 * receive data. The public constructor walks the inflated view tree once with mapBindings, and the
 * private one casts the resulting slots into the parent's fields. The dirty flag only tracks
 * whether the single scheduled binding pass has run.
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

public class CardBindingImpl extends WeatherCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps resource ids to slots in the bindings array; slot 0 holds the tagged root, so the three
     * ids take slots 1 to 3.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIdsSecondary.itemTitleText, 1);
        viewIdMap.put(ResourceIdsSecondary.cardIcon, 2);
        viewIdMap.put(ResourceIdsSecondary.cardSubText, 3);
    }

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 is one slot for the root plus the three mapped ids, and it must cover the
        // highest index the private constructor reads, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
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

    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 1 is the title text,
        // 0 the root ConstraintLayout, 3 the sub text and 2 the icon.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.container.setTag(null);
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
