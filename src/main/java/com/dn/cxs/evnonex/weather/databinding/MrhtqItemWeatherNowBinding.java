package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnonex.weather.R;

/** Binding of the layout mrhtq_item_weather_now: its views by id, no bound variables. */
public class MrhtqItemWeatherNowBinding extends WeatherCardBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.item_weather_now_badge_icon, 1);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_root2, 2);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_temperature_text, 3);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_guideline, 4);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_description_text, 5);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_card_view, 6);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_high_text, 7);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_low_text, 8);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_animation_view, 9);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_icon, 10);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_wind_text, 11);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_humidity_text, 12);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_detail_layout, 13);
        VIEWS_WITH_IDS.put(R.id.item_weather_now_marquee_view, 14);
    }

    public MrhtqItemWeatherNowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private MrhtqItemWeatherNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[7]
                , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[11]
                , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[13]
                , (com.dn.cxs.evnonex.base.ui.widget.MarqueeView) bindings[14]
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
