package com.mc.cpyr.weather.bigFont.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.model.FloatSeriesA;
import com.dn.cxs.evnonex.base.network.entity.weather.ValueHolder;
import com.dn.cxs.evnonex.base.network.entity.weather.WeatherForecast;
import com.mc.cpyr.weather.bigFont.R;
import com.mc.cpyr.weather.model.bean.WeatherInfo;
import com.mc.cpyr.weather.model.widget.PullCoverLayout;

import java.util.ArrayList;
import java.util.List;

/** Binding of fragment_future_15day_weather: its views by id; the bound weather gives the title and one row a day. */
public class FragmentFuture15DayWeatherBinding extends ViewDataBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.pull_cover_layout, 1);
        VIEWS_WITH_IDS.put(R.id.location_text, 2);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 3);
        VIEWS_WITH_IDS.put(R.id.action_button, 4);
        VIEWS_WITH_IDS.put(R.id.h5_entry_icon, 5);
        VIEWS_WITH_IDS.put(R.id.expanded_bar, 6);
        VIEWS_WITH_IDS.put(R.id.collapsed_bar, 7);
        VIEWS_WITH_IDS.put(R.id.collapse_button, 8);
    }

    @NonNull public final PullCoverLayout pullCoverLayout;
    @NonNull public final TextView locationText;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View actionButton;
    @NonNull public final ImageView h5EntryIcon;
    @NonNull public final View expandedBar;
    @NonNull public final ViewGroup collapsedBar;
    @NonNull public final View collapseButton;

    @Nullable private WeatherInfo mWeather;
    private long mDirtyFlags = -1L;

    public FragmentFuture15DayWeatherBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private FragmentFuture15DayWeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        pullCoverLayout = (PullCoverLayout) bindings[1];
        locationText = (TextView) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        actionButton = (View) bindings[4];
        h5EntryIcon = (ImageView) bindings[5];
        expandedBar = (View) bindings[6];
        collapsedBar = (ViewGroup) bindings[7];
        collapseButton = (View) bindings[8];
        ((View) bindings[0]).setTag(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    public void setWeather(@Nullable WeatherInfo weather) {
        mWeather = weather;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public WeatherInfo getWeather() {
        return mWeather;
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        WeatherInfo weather = mWeather;
        locationText.setText(weather == null ? null : weather.getLocationName());
        recyclerView.setAdapter(new DaysAdapter(days(weather == null ? null : weather.getForecast())));
    }

    /** One line a day: date, sky, low ~ high. */
    private static List<String> days(@Nullable WeatherForecast forecast) {
        List<String> days = new ArrayList<>();
        if (forecast == null || forecast.getSkycon() == null || forecast.getTemperature() == null) {
            return days;
        }
        List<ValueHolder<String>> skies = forecast.getSkycon();
        List<FloatSeriesA> temperatures = forecast.getTemperature();
        for (int i = 0; i < skies.size() && i < temperatures.size(); i++) {
            String date = skies.get(i).getDatetime();
            days.add(date.substring(0, Math.min(10, date.length())) + " " + skies.get(i).getValue() + " "
                    + Math.round(temperatures.get(i).getMin()) + "~" + Math.round(temperatures.get(i).getMax()) + "°");
        }
        return days;
    }

    static final class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> days;

        DaysAdapter(List<String> days) {
            this.days = days;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setTextSize(22);
            return new RecyclerView.ViewHolder(text) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(days.get(position));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }
}
