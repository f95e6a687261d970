// Stand-in for the outside ad SDK's native plaque view (com.brilavan): shows the placeholder ad in the "plaque" layer.
package com.brilavan.ad.nat;

import android.content.Context;

import com.brilavan.ad.common.ADContainer;
import com.brilavan.ad.common.ADParam;

public class NativePlaqueView extends NativePlaceholderView {
    public NativePlaqueView(Context context, NativeData2 data) {
        super(context, data);
    }

    public void renderPlaque(ADParam param, ADContainer container) {
        render("plaque", container);
    }
}
