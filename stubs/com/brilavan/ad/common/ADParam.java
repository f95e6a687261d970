// Stand-in for the outside ad SDK's ad parameters (com.brilavan): one ad position, its load state and, for a loaded ad,
// its content: the position's name as its title and a placeholder image of one solid colour.
package com.brilavan.ad.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.HashMap;
import java.util.Map;

public class ADParam {
    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadFail = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private oooO0Ooo loadError;
    private String positionName;
    private String type;
    private String strategyName;
    private String platformName;
    private String id;
    private int ecpm;
    private int status = ADItemStaus_LoadUnknow;
    private final Map<String, String> extraInfo = new HashMap<>();

    public ADParam() {
    }

    // a loaded ad for a position
    ADParam(String positionName) {
        this.positionName = positionName;
        this.id = positionName;
    }

    // the ad's image: here a placeholder, one solid colour
    public Bitmap getImage() {
        Bitmap image = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(0x3F, 0x51, 0xB5));
        return image;
    }

    public oooO0Ooo getLoadError() {
        return loadError;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getType() {
        return type;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getId() {
        return id;
    }

    public int getEcpm() {
        return ecpm;
    }

    public int getStatus() {
        return status;
    }

    public void setStatusLoadSuccess() {
        status = ADItemStaus_LoadSuccess;
    }

    public void setStatusOpened() {
        status = ADItemStaus_Opened;
    }

    public void setStatusClosed() {
        status = ADItemStaus_Closed;
    }

    public void setExtraInfo(String key, String value) {
        extraInfo.put(key, value);
    }
}
