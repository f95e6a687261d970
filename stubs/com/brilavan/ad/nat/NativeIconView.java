// Stand-in for the outside ad SDK's native icon view (com.brilavan): shows the placeholder ad in the "icon" layer.
package com.brilavan.ad.nat;

import android.content.Context;

import com.brilavan.ad.common.ADContainer;

public class NativeIconView extends NativePlaceholderView {
    public NativeIconView(Context context, NativeData2 data) {
        super(context, data);
    }

    public void renderIcon(ADContainer container) {
        render("icon", container);
    }
}
