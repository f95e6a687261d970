// Stand-in for the outside ad SDK's native bridge (com.brilavan): its native library has no JVM build; the debug switch, and no ad open
// through it.
package com.brilavan.core.kinetic.jni;

public class ADNative {

    private static int debug;

    public static void setDebug(int value) {
        debug = value;
    }

    public static boolean isAdOpen(String positionName) {
        return false;
    }
}
