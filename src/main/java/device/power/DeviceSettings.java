/*
 * Static helpers that read device state: the developer-options and ADB secure settings, a scan of
 * network interfaces, and the USB charging flag kept by BatteryMonitor. isCharging only reflects
 * broadcasts after registerBatteryReceiver has been called through getInstance, and it reports
 * false before that.
 */
package device.power;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class DeviceSettings {
    
    private DeviceSettings() {}
    
    public static boolean isDevelopmentEnabled(Context context) {
        // A missing setting defaults to 0, so it counts as disabled; any value above zero means
        // enabled.
        return Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
    }
    
    public static boolean hasNetworkInterface() {
        try {
            // Returns true at the first interface that is up, has at least one address and whose
            // name equals the compared literal. No match or a SocketException gives false.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                    if ("".equals(intf.getName())
                            || "".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (SocketException ex) {
            return false;
        }
        return false;
    }
    
    public static boolean isCharging() {
        return BatteryMonitor.getInstance().isCharging();
    }
    
    public static DeviceSettings getInstance() {
        return Holder.instance;
    }
    
    public static boolean isAdbEnabled(Context context) {
        // Same pattern as isDevelopmentEnabled: a missing value reads as 0, and anything above
        // zero means ADB is on.
        return Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ADB_ENABLED, 0) > 0;
    }
    
    /**
     * Unlike the static checks, this is an instance method, so callers reach it through
     * getInstance.
     */
    public void registerBatteryReceiver(Context context) {
        BatteryMonitor.getInstance().register(context);
    }
    
    private static class Holder {
        static DeviceSettings instance = new DeviceSettings();
    }
}
