// Stand-in for the outside platform SDK's preferences (com.brilavan.core.common): strings in the app's shared preferences.
package com.brilavan.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dn.vi.app.base.context.AppContextHolder;

public class PreferenceUtils {

    private static SharedPreferences preferences() {
        return AppContextHolder.INSTANCE.getContext().getSharedPreferences("platform_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
