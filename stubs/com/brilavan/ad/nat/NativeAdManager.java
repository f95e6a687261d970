// Stand-in for the outside ad SDK's manager of "msg" native ads (com.brilavan): keeps the shown data by position,
// with the place it was asked for; it draws nothing.
package com.brilavan.ad.nat;

import java.util.HashMap;
import java.util.Map;

public class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();
    private final Map<String, NativeData> shown = new HashMap<>();

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(NativeData data, int width, int height, int x, int y) {
        shown.put(data.getAdParam().getPositionName(), data);
    }

    public void closeAd(String positionName) {
        shown.remove(positionName);
    }
}
