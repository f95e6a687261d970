// Stand-in for the outside ad SDK's ad container (com.brilavan): where an opened ad view goes. It is also the SDK's
// AdViewListener (same role under another name): a view handed on is added through addADView.
package com.brilavan.ad.common;

import android.app.Activity;
import android.view.View;

public interface ADContainer extends AdViewListener {
    Activity getActivity();

    void addADView(View view, String positionName);

    @Override
    default void onAddView(View view, String positionName) {
        addADView(view, positionName);
    }
}
