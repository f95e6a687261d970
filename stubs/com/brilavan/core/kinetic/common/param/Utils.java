// Stand-in for the outside ad/config SDK's parameter helper (com.brilavan): the app's identity from the Application the SDK was started with; the ids the SDK's server hands out (none here) read as "".
package com.brilavan.core.kinetic.common.param;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brilavan.core.kinetic.api.o0O0OooO;

public class Utils {

    private static int debug;

    // the SDK's debug switch
    public static void setDB(int value) {
        debug = value;
    }

    // The SDK's own ids and channels come from its config and server, which are not here.
    public static String get_appid() {
        return "";
    }

    public static String get_appkey() {
        return "";
    }

    public static String get_prjid() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_c_lsn() {
        return "";
    }

    public static String get_fixImei() {
        return "";
    }

    public static String get_oaid() {
        return "";
    }

    public static String getBuyChannel() {
        return "";
    }

    public static String getBuyChannel2() {
        return "";
    }

    public static String get_package_name() {
        Application app = o0O0OooO.getApplication();
        return app == null ? "" : app.getPackageName();
    }

    public static String get_appname() {
        Application app = o0O0OooO.getApplication();
        return app == null ? "" : app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    public static String get_app_ver() {
        Application app = o0O0OooO.getApplication();
        if (app == null) {
            return "";
        }
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // the active network's type, or -1 without a network
    public static int get_net_state() {
        Application app = o0O0OooO.getApplication();
        if (app == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
