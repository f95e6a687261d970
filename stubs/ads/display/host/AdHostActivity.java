// Stand-in for the self-served ad SDK's host screen (ads.display.host): shows the ad view handed over by
// AdUtils.present, and closes when there is none.
package ads.display.host;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import appunion.sdk.internal.support.AdUtils;

public class AdHostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View adView = AdUtils.takePresented(this);
        if (adView == null) {
            finish();
            return;
        }
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        setContentView(adView);
    }
}
