// Stand-in for the outside ad SDK's native natBanner view (com.brilavan): shows the placeholder ad in the "natBanner" layer.
package com.brilavan.ad.nat;

import android.content.Context;

import com.brilavan.ad.common.ADContainer;

public class NativeBannerView extends NativePlaceholderView {
    public NativeBannerView(Context context, NativeData2 data) {
        super(context, data);
    }

    public void renderBanner(NativeData2 data, ADContainer container) {
        render("natBanner", container);
    }
}
