// Stand-in for the outside ad SDK's ad view callback (com.brilavan): takes a native view to show under a position.
package com.brilavan.ad.common;

import android.view.View;

public interface AdViewListener {
    void onAddView(View view, String positionName);
}
