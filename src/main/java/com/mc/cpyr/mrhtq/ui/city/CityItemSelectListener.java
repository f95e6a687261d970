package com.mc.cpyr.mrhtq.ui.city;

import android.view.View;

import com.dn.vi.app.base.data.ValueHolder;
import com.mc.cpyr.weather.model.entity.City;
import com.mc.cpyr.weather.model.manager.CityManager;
import com.vellafen.baselib.base.BaseItemBinder;

import kotlin.jvm.internal.Intrinsics;

public final class CityItemSelectListener implements BaseItemBinder.OnItemClickListener<City> {

    @Override
    public void onItemClick(View view, int position, City item) {

        CityManager cityManager =
                CityManager.INSTANCE;
        ValueHolder<City> currentCity =
                (ValueHolder) cityManager.getCurrentCityData().getValue();
        City current;
        String currentName = (currentCity != null && (current = currentCity.getData()) != null)
                ? current.getCode() : null;
        String nextName = item.getCode();

        if (!Intrinsics.areEqual(nextName, currentName)) {
            cityManager.removeCity(position - 1);
        }
    }

    CityItemSelectListener() {
    }
}
