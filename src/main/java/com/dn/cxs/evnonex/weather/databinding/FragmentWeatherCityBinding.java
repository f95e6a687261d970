package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnonex.weather.R;

/** Binding of the layout fragment_weather_city: its views by id, no bound variables. */
public class FragmentWeatherCityBinding extends HomeFragmentBinding3 {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_title_text, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_subtitle_text, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_header_layout, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_caption_text, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_detail_text, 5);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_recycler_view, 6);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_container, 7);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_footer_layout, 8);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_inset_view, 9);
        VIEWS_WITH_IDS.put(R.id.fragment_weather_city_icon_image, 10);
    }

    public FragmentWeatherCityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentWeatherCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.tz.gg.pipe.view.AutoInsetView) bindings[9]
                , (android.widget.ImageView) bindings[10]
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
