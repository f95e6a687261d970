// Stand-in for the outside ad SDK's ad manager (com.brilavan): the ad-param callback the app hands it; the activity
// it shows ads over is the top one the SDK tracks; its native bridge (close, open result) has nothing behind it here.
package com.brilavan.ad.common;

import android.app.Activity;

import com.brilavan.core.kinetic.api.ActivityTracker;

public class ADManager {

    private static final ADManager INSTANCE = new ADManager();

    private oO00oOo0 paramCallback;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return ActivityTracker.getInstance().getActivity();
    }

    public void closeAD(String positionName) {
    }

    public void openResultNative(ADParam param, int style) {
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
