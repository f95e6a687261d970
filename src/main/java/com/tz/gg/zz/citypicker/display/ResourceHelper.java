/*
 * Static shortcuts that look up a resource id through the given context's Resources and return it
 * as a drawable, string, color or pixel size, with no caching or fallback.
 */
package com.tz.gg.zz.citypicker.display;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 获取资源
 */
public class ResourceHelper {

    public static Drawable getDrawable3(Context ctx, int resId) {
        return ctx.getResources().getDrawable(resId);
    }

    public static String getString3(Context ctx, int resId) {
        return ctx.getResources().getString(resId);
    }


    public static int getColor2(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * The dimension comes back already converted to whole pixels for the current display density.
     */
    public static int getDimensionPixelSize2(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
