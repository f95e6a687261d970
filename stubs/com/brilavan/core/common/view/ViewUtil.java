// Stand-in for the outside ad SDK's view helper (com.brilavan): takes a view out of its parent.
package com.brilavan.core.common.view;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
