// Stand-in for the outside ad SDK's ad parameters (com.brilavan): one ad position and its load state.
package com.brilavan.ad.common;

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
}
