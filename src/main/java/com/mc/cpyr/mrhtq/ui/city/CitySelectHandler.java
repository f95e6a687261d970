package com.mc.cpyr.mrhtq.ui.city;

import com.dn.vi.app.cm.log.Logger;
import com.mc.cpyr.weather.model.entity.City;
import com.mc.cpyr.weather.model.manager.CityManager;

import app.common.security.strings.codec.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CitySelectHandler extends Lambda
        implements Function1 {

    public static final CitySelectHandler INSTANCE = new CitySelectHandler();

    public final void onCityLocated(City cityItem) {
        Logger.log(StringDecoder.decode(new byte[]{}, 190) + cityItem);

        CityManager cityManager =
                CityManager.INSTANCE;

        cityManager.setLocationCity(cityItem);
    }

    @Override
    public Object invoke(Object p1) {
        onCityLocated((City) p1);
        return Unit.INSTANCE;
    }

    CitySelectHandler() {
        super(1);
    }
}
