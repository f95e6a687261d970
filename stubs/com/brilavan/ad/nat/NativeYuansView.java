// Stand-in for the outside ad SDK's native yuans view (com.brilavan): shows the placeholder ad in the "yuans" layer.
package com.brilavan.ad.nat;

import android.content.Context;

import com.brilavan.ad.common.ADContainer;

public class NativeYuansView extends NativePlaceholderView {
    public NativeYuansView(Context context, NativeData2 data) {
        super(context, data);
    }

    public void renderYuans(NativeData2 data, ADContainer container) {
        render("yuans", container);
    }
}
