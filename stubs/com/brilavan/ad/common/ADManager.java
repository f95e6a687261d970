// Stand-in for the outside ad SDK's ad manager (com.brilavan): the ad-param callback the app hands it.
package com.brilavan.ad.common;

public class ADManager {

    private static final ADManager INSTANCE = new ADManager();

    private oO00oOo0 paramCallback;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(oO00oOo0 callback) {
        paramCallback = callback;
    }

    public interface oO00oOo0 {
        void o0O0OooO(ADParam param);

        void O00Oo0O(ADParam param, int state);

        void oooO0Ooo(ADParam param, ADDefine.ADResult result, oooO0Ooo err);

        void oO00oOo0(ADParam param);
    }
}
