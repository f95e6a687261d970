// Stand-in for the outside ad SDK's adapter base (com.brilavan): one ad platform, named by getName. The platform
// adapters are loaded by name from the asset XML; lifecycle calls do nothing unless an adapter needs them.
package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public abstract class BaseAdapter {
    public abstract String getName();

    public boolean init(Activity activity) {
        return true;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public abstract void loadAD(ADParam param);

    public abstract void openAD(ADParam param, ADContainer container);

    public void closeAD(ADParam param) {
        param.setStatusClosed();
    }

    public void checkAD(ADParam param) {
    }

    public void loadAdSource(ProxyConfig config) {
    }
}
