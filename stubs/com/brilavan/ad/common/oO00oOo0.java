// Stand-in for the outside ad SDK's ad container (com.brilavan): the activity an ad opens in, and where its view goes.
package com.brilavan.ad.common;

import android.app.Activity;
import android.view.View;

public interface oO00oOo0 {
    Activity getActivity();

    // add the ad's view for a position
    void oO00oOo0(View view, String positionName);
}
