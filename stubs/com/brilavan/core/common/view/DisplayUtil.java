// Stand-in for the outside ad SDK's display helper (com.brilavan): dp to pixels.
package com.brilavan.core.common.view;

import android.content.Context;

public class DisplayUtil {
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
