// Stand-in for the outside ad SDK's custom native view (com.brilavan): the view description in JSON isn't read; it
// shows the placeholder ad in the layer of the ad's position.
package com.brilavan.ad.nat;

import android.content.Context;

import com.brilavan.ad.common.ADContainer;

public class NativeCustomView extends NativePlaceholderView {
    public NativeCustomView(Context context, NativeData2 data) {
        super(context, data);
    }

    public void renderFromJson(String viewJson, ADContainer container) {
        render(nativeData.getADParam().getPositionName(), container);
    }
}
