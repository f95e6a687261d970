/*
 * Tracks whether the device is charging over USB by listening for battery-changed broadcasts, and
 * keeps the last answer in a lazily built singleton. register must be given a Context before
 * isCharging can ever report true; until then the flag stays false.
 */
package device.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

class BatteryMonitor {
    
    private boolean charging = false;
    
    /**
     * Sets charging to true only when the status is charging or full and the plug type is USB. AC,
     * wireless or a missing plug extra all give false.
     */
    private BroadcastReceiver chargeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback for a missing extra; it matches no status, so the broadcast
            // counts as not charging.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            if (isCharging) {
                int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                charging = (chargePlug == BatteryManager.BATTERY_PLUGGED_USB);
            } else {
                charging = false;
            }
        }
    };
    
    private BatteryMonitor() {}
    
    public static BatteryMonitor getInstance() {
        return Holder.instance;
    }
    
    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        try {
            // Any failure to register is swallowed silently, leaving charging at false for the
            // life of the instance.
            context.registerReceiver(chargeReceiver, intentFilter);
        } catch (Throwable e) {
        }
    }
    
    public boolean isCharging() {
        return charging;
    }
    
    /**
     * The instance is built on first use of getInstance, and class initialization ensures it is
     * created once.
     */
    private static class Holder {
        static final BatteryMonitor instance = new BatteryMonitor();
    }
}
