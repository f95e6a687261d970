// Stand-in for the outside ad/config SDK's kinetic core entry (com.brilavan): it keeps the Application and the config it is given,
// and hands the Application's start (attachBaseContext, init) on to the SDK's ad dispatch (AdDispatchManager).
package com.brilavan.core.kinetic.api;

import android.app.Application;
import android.content.Context;

import com.brilavan.ad.common.AdDispatchManager;

public class o0O0OooO {

    private static Application application;
    private static oooO0Ooo config;

    // attachBaseContext
    public static void O00Oo0O(Application app, Context context) {
        application = app;
        AdDispatchManager.getInstance().applicationAttachBaseContext(app, context);
    }

    // init
    public static void o0O0OooO(Application app) {
        application = app;
        AdDispatchManager.getInstance().applicationOnCreate(app);
    }

    // configure
    public static void o00O000(Context context, oooO0Ooo cfg) {
        config = cfg;
    }

    // started: the SDK has its Application
    public static boolean oOOooo00() {
        return application != null;
    }

    public static Application getApplication() {
        return application;
    }
}
