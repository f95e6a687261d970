package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnonex.weather.R;

/** Binding of the layout item_15day_broken_line: its views by id, no bound variables. */
public class LineChartBindingImpl extends DetailLineBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_bottom_line, 1);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_top_line, 2);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_icon_view, 3);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_second_icon_view, 4);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_divider, 5);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_container, 6);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_title_text, 7);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_subtitle_text, 8);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_value_text, 9);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_unit_text, 10);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_label_text, 11);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_hint_text, 12);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_footer_text, 13);
        VIEWS_WITH_IDS.put(R.id.item_15day_broken_line_spacer, 14);
    }

    public LineChartBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private LineChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dn.cxs.evnonex.base.ui.widget.LineView) bindings[1]
                , (com.dn.cxs.evnonex.base.ui.widget.LineView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[14]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
