/*
 * Binds a forecast item with a LinearLayout root that holds an icon and two scalable text views.
 * These are mapped into a four-slot array and passed to TextScaleImageBinding. It accepts no
 * variables and observes no fields, so mDirtyFlags is its only state: invalidateAll sets it to 1
 * and requests a rebind, and executeBindings clears it.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnonex.weather.R;
import com.tz.gg.kits.textscale.TextScaleTextView;

public class ForecastBinding extends TextScaleImageBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // forecast_icon lands in slot 1, the label in 2 and the value in 3. The constructor passes
        // them to the superclass in the order 3, 1, 2.
        VIEWS_WITH_IDS.put(R.id.forecast_icon, 1);
        VIEWS_WITH_IDS.put(R.id.forecast_label, 2);
        VIEWS_WITH_IDS.put(R.id.forecast_value, 3);
    }

    public ForecastBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return false;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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

    private ForecastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextScaleTextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextScaleTextView) bindings[2]
                );
        // Inside this constructor, a bare root is the View parameter, which shadows the field. So
        // setRootTag receives the parameter, while this.root is the slot 0 view cast to
        // LinearLayout.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
