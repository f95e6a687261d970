// Stand-in for the outside ad SDK's ad statistics (com.brilavan): no stats server; a load is only logged.
package com.brilavan.ad.common;

import com.brilavan.core.common.utils.LogUtil;

public class AdStatistics {
    private static final AdStatistics INSTANCE = new AdStatistics();

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public void onAdLoad(String type) {
        LogUtil.d("AdStatistics", "load " + type);
    }
}
