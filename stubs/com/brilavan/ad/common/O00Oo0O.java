// Stand-in for the outside ad SDK's ad loader (com.brilavan): loads by ad id; there are no ads here, so a load ends with none and no ad is ever ready.
package com.brilavan.ad.common;

public class O00Oo0O {

    private static final O00Oo0O INSTANCE = new O00Oo0O();

    // getInstance
    public static O00Oo0O Oooo00o() {
        return INSTANCE;
    }

    public ADParam getReadyParam(String id) {
        return null;
    }

    public boolean isADReady(String id) {
        return false;
    }

    // load with timeout and priority
    public void oOOooo00(String id, oO00oOo0 callback, int timeout, int priority) {
        o00O000(id, callback);
    }

    // load
    public void o00O000(String id, oO00oOo0 callback) {
        callback.oooO0Ooo();
    }

    // release the loaded ad
    public void oo0o0O0(String id, oO00oOo0 callback) {
    }

    // load listener
    public interface oO00oOo0 {
        void O00Oo0O(com.brilavan.ad.common.oooO0Ooo error);

        void o0OO00oO();

        void oO0o0oo(ADParam param);

        void oo00oOOo(ADParam param, com.brilavan.ad.common.oooO0Ooo error);

        void oooO0Ooo();
    }

    // show listener
    public interface oooO0Ooo {
        void O00Oo0O(com.brilavan.ad.common.oooO0Ooo error);

        void oOOOO0oo(ADParam param, com.brilavan.ad.common.oooO0Ooo error);

        void oO0OOo0o(ADParam param);

        void OooOooo(ADParam param);

        void o0O0OooO(ADParam param);

        void oO00oOo0(ADParam param);
    }
}
