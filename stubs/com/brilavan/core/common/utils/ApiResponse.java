// Stand-in for the outside ad SDK's UI-thread helper (com.brilavan): runs a task on the main thread (at once when
// already there).
package com.brilavan.core.common.utils;

import android.os.Handler;
import android.os.Looper;

public class ApiResponse {
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
