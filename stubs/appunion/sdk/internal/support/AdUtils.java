// Stand-in for the self-served ad SDK's hand-off to its host screen (appunion): present() keeps the ad view for the
// host activity, finish() closes that host, toPx() turns dp into pixels.
package appunion.sdk.internal.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class AdUtils {
    private static View presented;
    private static WeakReference<Activity> host = new WeakReference<>(null);

    public static void present(View adView) {
        presented = adView;
    }

    /** The presented view, handed to the host that shows it. */
    public static View takePresented(Activity activity) {
        host = new WeakReference<>(activity);
        View view = presented;
        presented = null;
        return view;
    }

    public static void finish(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : host.get();
        if (activity != null) activity.finish();
    }

    public static int toPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
