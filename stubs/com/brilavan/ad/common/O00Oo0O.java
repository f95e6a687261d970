// Stand-in for the outside ad SDK's ad loader (com.brilavan): loads by ad position id. There are no ad networks here:
// a load for a position hands back one plain placeholder ad (the position's name as its title and a solid-colour image)
// through the load listener, and opening it shows that in the container and calls the show listener; it earns nothing.
// A load without a position id ends on the listener's error path.
package com.brilavan.ad.common;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class O00Oo0O {

    private static final O00Oo0O INSTANCE = new O00Oo0O();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, ADParam> readyAds = new ConcurrentHashMap<>();

    // getInstance
    public static O00Oo0O Oooo00o() {
        return INSTANCE;
    }

    // the loaded ad of a position that has not been opened yet
    public ADParam getReadyParam(String id) {
        ADParam param = id == null ? null : readyAds.get(id);
        return param != null && param.getStatus() == ADParam.ADItemStaus_LoadSuccess ? param : null;
    }

    public boolean isADReady(String id) {
        return getReadyParam(id) != null;
    }

    // load with timeout and priority
    public void oOOooo00(String id, oO00oOo0 callback, int timeout, int priority) {
        o00O000(id, callback);
    }

    // load: the listener hears back on the main thread, as from the SDK
    public void o00O000(final String id, final oO00oOo0 callback) {
        mainHandler.post(() -> {
            if (id == null || id.isEmpty()) {
                com.brilavan.ad.common.oooO0Ooo error = new com.brilavan.ad.common.oooO0Ooo();
                error.oO00oOo0 = "no ad position id";
                callback.O00Oo0O(error);
                callback.oooO0Ooo();
                return;
            }
            callback.o0OO00oO();
            ADParam param = new ADParam(id);
            param.setStatusLoadSuccess();
            readyAds.put(id, param);
            callback.oO0o0oo(param);
            callback.oooO0Ooo();
        });
    }

    // release the loaded ad
    public void oo0o0O0(String id, oO00oOo0 callback) {
    }

    // open the loaded ad of a position into the container: a solid-colour image with the position's name on it
    public boolean open(String id, com.brilavan.ad.common.oO00oOo0 container, final oooO0Ooo listener) {
        final ADParam param = id == null ? null : readyAds.get(id);
        if (param == null || param.getStatus() == ADParam.ADItemStaus_Closed || container.getActivity() == null) {
            com.brilavan.ad.common.oooO0Ooo error = new com.brilavan.ad.common.oooO0Ooo();
            error.oO00oOo0 = "no ad ready for " + id;
            listener.oOOOO0oo(param, error);
            return false;
        }
        LinearLayout adView = new LinearLayout(container.getActivity());
        adView.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(container.getActivity());
        image.setImageBitmap(param.getImage());
        adView.addView(image);
        TextView title = new TextView(container.getActivity());
        title.setText(param.getPositionName());
        title.setGravity(Gravity.CENTER);
        adView.addView(title, new LinearLayout.LayoutParams(-1, -2));
        adView.setOnClickListener(v -> listener.oO00oOo0(param));
        container.oO00oOo0(adView, param.getPositionName());
        param.setStatusOpened();
        listener.oO0OOo0o(param);
        return true;
    }

    // close an opened ad
    public void close(String id, oooO0Ooo listener) {
        ADParam param = readyAds.remove(id);
        if (param != null) {
            param.setStatusClosed();
            listener.o0O0OooO(param);
        }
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
