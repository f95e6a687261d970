// Stand-in for the outside ad SDK's density helper (com.brilavan): dp to pixels.
package com.brilavan.core.common.ui;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
