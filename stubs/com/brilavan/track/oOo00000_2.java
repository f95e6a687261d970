// Stand-in for the outside track SDK (com.brilavan): it keeps the callbacks registered with it.
package com.brilavan.track;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class oOo00000_2 {

    private static final oOo00000_2 INSTANCE = new oOo00000_2();

    private final List<oO00oOo0> callbacks = new CopyOnWriteArrayList<>();

    // getInstance
    public static oOo00000_2 oo00oOOo() {
        return INSTANCE;
    }

    // registerCallback
    public void OooOooo(oO00oOo0 callback) {
        callbacks.add(callback);
    }

    public interface oO00oOo0 {
        void oO00oOo0();
    }
}
