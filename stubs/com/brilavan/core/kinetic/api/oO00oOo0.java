// Stand-in for the outside ad/config SDK's kinetic config manager (com.brilavan): it holds the listeners and the configs it has fetched
// (none here: there is no config server; only a test hands it an ad config, as the server would).
package com.brilavan.core.kinetic.api;

import com.brilavan.core.kinetic.config.ADConfig;

public class oO00oOo0 {

    private static final oO00oOo0 INSTANCE = new oO00oOo0();

    private oO00oOo0_2 configListener;
    private oooO0Ooo buyChannelListener;
    private boolean stopped;
    private ADConfig adConfig;

    // getInstance
    public static oO00oOo0 oO0OOo0o() {
        return INSTANCE;
    }

    // set the config result listener
    public void o00o0oo0(oO00oOo0_2 listener) {
        configListener = listener;
    }

    // set the buy-channel listener
    public void o0OoOoOo(oooO0Ooo listener) {
        buyChannelListener = listener;
    }

    // the ad config fetched, if any
    public ADConfig oOOOO0oo() {
        return adConfig;
    }

    // an ad config as it comes from the config server: kept, and the config listener is told
    public void receive(ADConfig config) {
        adConfig = config;
        if (configListener != null) {
            configListener.oO00oOo0(Constant.CFGTYPE.CTYPE_AD, Constant.CFGCODE.SUCCESS);
        }
    }

    // the reward (MM) config: none has been fetched
    public com.brilavan.core.kinetic.config.oooO0Ooo o0OO00oO() {
        return null;
    }

    // stop
    public void ooOOOoOo() {
        stopped = true;
    }

    // resume
    public void o0o0O00() {
        stopped = false;
    }

    // config result callback
    public interface oO00oOo0_2 {
        void oO00oOo0(Constant.CFGTYPE type, Constant.CFGCODE code);
    }

    // buy-channel callback
    public interface oooO0Ooo {
        void oO00oOo0(String first, String second);
    }
}
