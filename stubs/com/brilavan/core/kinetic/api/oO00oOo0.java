// Stand-in for the outside ad/config SDK's kinetic config manager (com.brilavan): it holds the listeners and the configs it has fetched (none here: there is no config server).
package com.brilavan.core.kinetic.api;

import com.brilavan.core.kinetic.config.ADConfig;

public class oO00oOo0 {

    private static final oO00oOo0 INSTANCE = new oO00oOo0();

    private oO00oOo0_2 configListener;
    private oooO0Ooo buyChannelListener;
    private boolean stopped;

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

    // the ad config: none has been fetched
    public ADConfig oOOOO0oo() {
        return null;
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
