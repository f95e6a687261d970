// Stand-in for the self-served ad SDK's view ids (appunion): the ids of the app's interstitial video layout.
package appunion.sdk.internal.support;

import com.pandroidkno.uictsfactor.pph.R;

public class AdViewIds {
    public static final int adContainer = R.id.interstitial_ad_container;
    public static final int countDown = R.id.interstitial_count_down;
    public static final int close = R.id.interstitial_close;
    public static final int icon = R.id.interstitial_icon;
    public static final int logo = R.id.interstitial_logo;
    public static final int title = R.id.interstitial_title;
    public static final int desc = R.id.interstitial_desc;
    public static final int actionButton = R.id.interstitial_action_button;
    public static final int soundToggle = R.id.interstitial_sound_toggle;
}
