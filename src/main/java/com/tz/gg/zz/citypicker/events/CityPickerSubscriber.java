/*
 * Connects EventBus events to a CityPickerCallback. An instance registers itself on the default
 * bus when built. It hands a posted City to the callback on the main thread, then unregisters
 * after either a pick or a close event. The static publish method posts a message event carrying a
 * string.
 */
package com.tz.gg.zz.citypicker.events;

import com.mc.cpyr.weather.model.entity.City;
import com.tz.gg.zz.citypicker.model.CityPickerClosedEvent;
import com.tz.gg.zz.citypicker.model.CityPickerMessageEvent;
import com.tz.gg.zz.citypicker.listener.CityPickerCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerSubscriber {
    public static City cachedEvent;
    CityPickerCallback callback;

    private CityPickerSubscriber() {
        EventBus.getDefault().register(this);
    }

    public static void publish(String str) {
        postEvent(str);
    }

    private static void postEvent(String str) {
        EventBus.getDefault().post(new CityPickerMessageEvent(str));
    }

    /**
     * Unregistering also clears the shared static cachedEvent for every instance.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        cachedEvent = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenCityPickerChecked(City city) {
        if (callback != null) {
            callback.onCityPicked(city);
        }

        // Unregistering here makes the subscriber handle only one city, even when no callback is
        // set.
        unregister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenCityPickerClosed(CityPickerClosedEvent cityClosePickerEvent) {
        unregister();
    }
}
