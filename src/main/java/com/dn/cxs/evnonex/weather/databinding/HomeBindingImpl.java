/*
 * Binding for a home screen list: a LinearLayout root holding a HomeItemRealView, a
 * HomeItemHoursView, a HomeItemDaysView and a HomeItemLifeView, plus two HomeItemAdView slots.
 * Construction maps these seven views by id, passes the six item views to the parent and keeps the
 * root privately. No variables or observable fields exist, so each rebind just clears dirtyFlags.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemAdView;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemDaysView;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemHoursView;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemLifeView;
import com.dn.cxs.evnonex.weather.ui.home.view.HomeItemRealView;

import com.evnonex.weather.ResourceIdsSecondary;

public class HomeBindingImpl extends HomeItemsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to its slot: homeItemReal 1, homeItemHours 2, homeItemFirstAd 3, homeItemDays
     * 4, homeItemSecondAd 5 and homeItemLife 6, leaving 0 for the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIdsSecondary.homeItemReal, 1);
        viewIdMap.put(ResourceIdsSecondary.homeItemHours, 2);
        viewIdMap.put(ResourceIdsSecondary.homeItemFirstAd, 3);
        viewIdMap.put(ResourceIdsSecondary.homeItemDays, 4);
        viewIdMap.put(ResourceIdsSecondary.homeItemSecondAd, 5);
        viewIdMap.put(ResourceIdsSecondary.homeItemLife, 6);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus six mapped items. Each view must be the type its cast in
        // the private constructor expects, or construction fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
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

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both ads share HomeItemAdView, so slots 3 and 5 are told apart only by argument order:
        // the first ad is passed before the second.
        super(bindingComponent, root, 0
                , (HomeItemAdView) bindings[3]
                , (HomeItemAdView) bindings[5]
                , (HomeItemDaysView) bindings[4]
                , (HomeItemHoursView) bindings[2]
                , (HomeItemLifeView) bindings[6]
                , (HomeItemRealView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
