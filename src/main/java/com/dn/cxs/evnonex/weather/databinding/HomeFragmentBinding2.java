/*
 * Binds a layout with a Toolbar root that includes a tq_top_news_bar layout, whose binding is
 * handed on as a CardBinding. It extends MainActivityBinding, maps ten slots and watches the
 * included binding as observed field 0. Invalidation, pending checks, execution and the lifecycle
 * owner are all forwarded to cardBinding, so parent and child refresh together.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnonex.weather.BR;
import com.evnonex.weather.R;

public class HomeFragmentBinding2 extends MainActivityBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    private long mDirtyFlags = -1L;

    static {
        // Ten slots in all. setIncludes(1, ...) records that the view in slot 1 contains the
        // tq_top_news_bar include, whose binding mapBindings places in slot 2.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(1
                , new String[]{"tq_top_news_bar"}
                , new int[]{2}
                , new int[]{R.layout.tq_top_news_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.home_content, 3);
        VIEWS_WITH_IDS.put(R.id.home_left_icon, 4);
        VIEWS_WITH_IDS.put(R.id.home_center_icon, 5);
        VIEWS_WITH_IDS.put(R.id.home_right_icon, 6);
        VIEWS_WITH_IDS.put(R.id.home_title_layout, 7);
        VIEWS_WITH_IDS.put(R.id.home_title_icon, 8);
        VIEWS_WITH_IDS.put(R.id.home_title_text, 9);
    }

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Only a change reported as BR._all sets bit 0 (value 1) and returns true to request a rebind;
     * any other field id returns false. For example, after invalidateAll sets the flags to 2, such
     * a change makes them 3 until executeBindings clears them to 0.
     */
    private boolean onChangeModel(CardBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return false;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included card binding, matching the count of 1 passed to the
        // superclass. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CardBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (value 2) marks a full rebind, and the included binding is invalidated as well
            // so both sides refresh.
            mDirtyFlags = 2L;
        }
        cardBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding keeps this one pending even after its own flags are cleared.
        if (cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after the parent's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(cardBinding);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardBinding.setLifecycleOwner(lifecycleOwner);
    }

    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (Toolbar) bindings[0]
                , (LinearLayout) bindings[1]
                , (CardBinding) bindings[2]
                );
        this.bottomBar.setTag(null);
        this.toolbar.setTag(null);
        // Registers cardBinding as contained here, so its rebind requests are routed through this
        // binding.
        setContainedBinding(cardBinding);
        setRootTag(root);

        invalidateAll();
    }

}
