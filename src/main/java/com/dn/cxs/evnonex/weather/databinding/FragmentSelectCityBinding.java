package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnonex.weather.R;

/** Binding of the layout fragment_select_city: its views by id, no bound variables. */
public class FragmentSelectCityBinding extends CityListBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_primary_text, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_third_entry_recycler, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_hot_title_text, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_cancel_text, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_search_result, 5);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_empty_text, 6);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_title_text, 7);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_back_icon, 8);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_search_input, 9);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_city_list, 10);
        VIEWS_WITH_IDS.put(R.id.fragment_select_city_auto_inset_view, 11);
    }

    public FragmentSelectCityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSelectCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.tz.gg.pipe.view.AutoInsetView) bindings[11]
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
