/*
 * Reads screen width and status bar height once per process and keeps each in a static cache. The
 * width comes from the default display of a window manager service. The height comes from a
 * dimension resource whose id is found by reflection at run time.
 */
package com.tz.gg.zz.citypicker.display;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;

import app.security.decrypt.StringDecryptor;

public class ScreenMetrics {

    private static int statusBarHeightCache;
    private static int screenWidthCache;

    public static int getScreenWidth(Context context) {
        // Zero means not yet measured. Once a width is stored, later calls return it without
        // asking the display again.
        if (screenWidthCache > 0) return screenWidthCache;
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt2(new byte[]{}, 93));
        Display display = wm.getDefaultDisplay();
        return screenWidthCache = display.getWidth();
    }

    public static int getStatusBarHeight(Context context) {
        // A failed lookup leaves the cache at 0, so the method returns 0 and retries on the next
        // call.
        if (statusBarHeightCache <= 0) {
            Class<?> c;
            Object obj;
            Field field;
            int x;
            try {
                // Resolves the dimension resource id reflectively, then reads its pixel size
                c = Class.forName(StringDecryptor.decrypt2(new byte[]{}, 216));
                obj = c.newInstance();
                field = c.getField(StringDecryptor.decrypt2(new byte[]{}, 252));
                // The field value is read as text and parsed, so it must hold an integer resource
                // id.
                x = Integer.parseInt(field.get(obj).toString());
                statusBarHeightCache = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeightCache;
    }
}
