// Stand-in for the outside ad/config SDK's kinetic core entry (com.brilavan): it keeps the Application and the config it is given.
package com.brilavan.core.kinetic.api;

import android.app.Application;
import android.content.Context;

public class o0O0OooO {

    private static Application application;
    private static oooO0Ooo config;

    // attachBaseContext
    public static void O00Oo0O(Application app, Context context) {
        application = app;
    }

    // init
    public static void o0O0OooO(Application app) {
        application = app;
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
